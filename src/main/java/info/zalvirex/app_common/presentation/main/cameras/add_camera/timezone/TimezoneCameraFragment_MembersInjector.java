/*
 * Fills the injected fields of a TimezoneCameraFragment: injectMembers takes one value from each
 * stored Provider and sets the base fragment's Android injector before the fragment's own
 * presenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class TimezoneCameraFragment_MembersInjector implements MembersInjector<TimezoneCameraFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TimezoneCameraPresenter> presenterProvider;

  public TimezoneCameraFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TimezoneCameraPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the constructor; no provider is called until injectMembers runs.
   */
  public static MembersInjector<TimezoneCameraFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TimezoneCameraPresenter> presenterProvider) {
    return new TimezoneCameraFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TimezoneCameraFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // A fresh get on each call means each injection may receive a different presenter unless the
    // binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must not be private in TimezoneCameraFragment.
   */
  public static void injectPresenter(TimezoneCameraFragment instance, TimezoneCameraPresenter presenter) {
    instance.presenter = presenter;
  }
}
