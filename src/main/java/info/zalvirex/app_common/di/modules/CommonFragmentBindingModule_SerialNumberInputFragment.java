/*
 * Registers the Dagger injector for SerialNumberInputFragment. Its class maps to a factory that
 * builds an AddCameraScope subcomponent, binds the fragment, and injects its members from the
 * parent's bindings.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input.SerialNumberInputFragment;

@Module(subcomponents = CommonFragmentBindingModule_SerialNumberInputFragment.SerialNumberInputFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_SerialNumberInputFragment {
  private CommonFragmentBindingModule_SerialNumberInputFragment() {}

  /**
   * Binding the factory into the map is what makes the subcomponent reachable when the fragment is
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SerialNumberInputFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SerialNumberInputFragmentSubcomponent.Factory factory);

  @AddCameraScope
  @Subcomponent
  public interface SerialNumberInputFragmentSubcomponent extends AndroidInjector<SerialNumberInputFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SerialNumberInputFragment> {}
  }
}
