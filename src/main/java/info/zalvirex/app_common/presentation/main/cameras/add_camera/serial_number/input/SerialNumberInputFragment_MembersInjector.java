/*
 * Injects a SerialNumberInputFragment in two steps: the Android injector dispatcher goes through
 * the shared base-fragment helper, then a SerialNumberInputPresenter is written into the
 * fragment's presenter field. The injector keeps only the two providers, so it holds no
 * per-fragment state and can be reused for many fragment instances.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class SerialNumberInputFragment_MembersInjector implements MembersInjector<SerialNumberInputFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SerialNumberInputPresenter> presenterProvider;

  public SerialNumberInputFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SerialNumberInputPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SerialNumberInputFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SerialNumberInputPresenter> presenterProvider) {
    return new SerialNumberInputFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SerialNumberInputFragment instance) {
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Supertype members are set first and the subclass presenter last; both providers are queried
    // again on each call, so no value is cached between fragments.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SerialNumberInputFragment instance,
      SerialNumberInputPresenter presenter) {
    // Direct assignment with no null check; a null presenter from the provider is stored
    // unchanged.
    instance.presenter = presenter;
  }
}
