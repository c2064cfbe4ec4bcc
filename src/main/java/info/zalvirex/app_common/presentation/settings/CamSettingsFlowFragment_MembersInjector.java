/*
 * Fills in a CamSettingsFlowFragment's dependencies from two stored providers. injectMembers pulls
 * one value from each and assigns them, the Android injector first through the base-fragment
 * helper and then the presenter. The presenter type is the CamSettingsPresenter in this same
 * package, since no other one is imported.
 */
package info.zalvirex.app_common.presentation.settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class CamSettingsFlowFragment_MembersInjector implements MembersInjector<CamSettingsFlowFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CamSettingsPresenter> presenterProvider;

  public CamSettingsFlowFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CamSettingsPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CamSettingsFlowFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CamSettingsPresenter> presenterProvider) {
    return new CamSettingsFlowFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CamSettingsFlowFragment instance) {
    // Both providers are asked again on every call, with the Android injector assigned before the
    // presenter is fetched.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The plain field write works only while CamSettingsFlowFragment's presenter field stays
   * non-private and the fragment stays in this package.
   */
  public static void injectPresenter(
      CamSettingsFlowFragment instance, CamSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
