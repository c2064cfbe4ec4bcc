/*
 * Fills the injectable fields of a CameraListFragment for Dagger. injectMembers asks each of the
 * two stored providers for one value per call. The Android injector is assigned through
 * ABaseFragment_MembersInjector, and the presenter is assigned by this class's own static helper.
 */
package info.zalvirex.app_common.presentation.main.cameras.list;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class CameraListFragment_MembersInjector implements MembersInjector<CameraListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CameraListPresenter> presenterProvider;

  public CameraListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CameraListPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CameraListPresenter> presenterProvider) {
    return new CameraListFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CameraListFragment instance) {
    // The Android injector is set before the presenter. A failure in androidInjectorProvider
    // therefore leaves the presenter unassigned.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The helper is static, so a component can set the presenter with a ready value and no provider.
   * It writes the field directly with no null check.
   */
  public static void injectPresenter(CameraListFragment instance, CameraListPresenter presenter) {
    instance.presenter = presenter;
  }
}
