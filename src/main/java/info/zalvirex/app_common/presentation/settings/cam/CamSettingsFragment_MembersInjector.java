/*
 * Fills in a CamSettingsFragment's dependencies from two stored providers. injectMembers takes one
 * value from each provider, setting the Android injector through the base-fragment helper before
 * the presenter. The presenter here resolves to this package's CamSettingsPresenter, which is a
 * different class from the one used by CamSettingsFlowFragment.
 */
package info.zalvirex.app_common.presentation.settings.cam;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class CamSettingsFragment_MembersInjector implements MembersInjector<CamSettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CamSettingsPresenter> presenterProvider;

  public CamSettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CamSettingsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CamSettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CamSettingsPresenter> presenterProvider) {
    return new CamSettingsFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CamSettingsFragment instance) {
    // The presenter provider is only called after the Android injector has been assigned; neither
    // value is null-checked.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static access lets a caller set the presenter directly; the write depends on the fragment's
   * presenter field being non-private within this package.
   */
  public static void injectPresenter(
      CamSettingsFragment instance, CamSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
