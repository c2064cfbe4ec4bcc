/*
 * Injects a SupportFragment in two steps on each injectMembers call: the base-class Android
 * injector through the shared base helper, then the support presenter through injectPresenter.
 * Both values come from providers fixed when create or the constructor runs.
 */
package info.zalvirex.app_common.presentation.main.other.support;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SupportPresenter> presenterProvider;

  public SupportFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SupportPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SupportPresenter> presenterProvider) {
    return new SupportFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // Base-class injection is delegated so the inherited field is set by the base fragment's
    // helper.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other code can set a presenter on a fragment without building this injector; it
   * writes the field as given.
   */
  public static void injectPresenter(SupportFragment instance,
      SupportPresenter presenter) {
    instance.presenter = presenter;
  }
}
