/*
 * Fills the injected fields of a LivePlayerFragment: injectMembers sets the base fragment's
 * Android injector and then the LiveCameraPresenter, each pulled from its stored Provider at
 * injection time.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class LivePlayerFragment_MembersInjector implements MembersInjector<LivePlayerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LiveCameraPresenter> presenterProvider;

  public LivePlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LiveCameraPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the constructor; providers stay untouched until injectMembers runs.
   */
  public static MembersInjector<LivePlayerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LiveCameraPresenter> presenterProvider) {
    return new LivePlayerFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LivePlayerFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider is asked on each injection, so a recreated fragment gets whatever the presenter
    // binding supplies at that moment, not a remembered instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must be visible from this package.
   */
  public static void injectPresenter(LivePlayerFragment instance, LiveCameraPresenter presenter) {
    instance.presenter = presenter;
  }
}
