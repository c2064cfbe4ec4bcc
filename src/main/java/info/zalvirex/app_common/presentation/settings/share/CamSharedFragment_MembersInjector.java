/*
 * Fills the injectable fields of a CamSharedFragment. The two providers are kept from
 * construction. On each injectMembers call, it asks each provider for a value and writes the
 * values into the fragment: first the Android injector, through the base-fragment injector, then
 * the presenter, through injectPresenter.
 */
package info.zalvirex.app_common.presentation.settings.share;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class CamSharedFragment_MembersInjector implements MembersInjector<CamSharedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CamSharedPresenter> presenterProvider;

  public CamSharedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CamSharedPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CamSharedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CamSharedPresenter> presenterProvider) {
    return new CamSharedFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CamSharedFragment instance) {
    // The base-fragment field is set before the presenter. Each call runs get() again, so whether
    // fragments share one presenter depends on how the provider is scoped.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static and public, so a caller can set the presenter field directly without building an
   * injector. It assigns the value with no check, so a null presenter is stored as is.
   */
  public static void injectPresenter(CamSharedFragment instance, CamSharedPresenter presenter) {
    instance.presenter = presenter;
  }
}
