/*
 * Fills the injected fields of a SerialNumberScanFragment: injectMembers pulls one value from each
 * stored Provider and writes it in, first the base fragment's Android injector, then the
 * presenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SerialNumberScanFragment_MembersInjector implements MembersInjector<SerialNumberScanFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SerialNumberScanPresenter> presenterProvider;

  public SerialNumberScanFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SerialNumberScanPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SerialNumberScanFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SerialNumberScanPresenter> presenterProvider) {
    return new SerialNumberScanFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SerialNumberScanFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other code can assign the presenter without an injector instance; the field must be
   * visible from this package.
   */
  public static void injectPresenter(SerialNumberScanFragment instance, SerialNumberScanPresenter presenter) {
    instance.presenter = presenter;
  }
}
