/*
 * Fills the injectable members of a NameCameraFragment from two providers: the Android injector
 * dispatcher goes through the base-fragment helper, and a NameCameraPresenter is written straight
 * into the fragment's presenter field. A holder of the providers builds this object once through
 * create or the constructor, then calls injectMembers for each fragment it needs to populate.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class NameCameraFragment_MembersInjector implements MembersInjector<NameCameraFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NameCameraPresenter> presenterProvider;

  public NameCameraFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NameCameraPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NameCameraFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NameCameraPresenter> presenterProvider) {
    return new NameCameraFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NameCameraFragment instance) {
    // The base-class member is set before the subclass presenter, in supertype-first order, and
    // each call asks both providers for a value again, so whether fragments share a presenter
    // depends on the presenter provider's scope.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NameCameraFragment instance, NameCameraPresenter presenter) {
    instance.presenter = presenter;
  }
}
