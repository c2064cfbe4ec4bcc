/*
 * Registers ConnectCameraFragment in the class-keyed injector map. Injecting it builds a new
 * @AddCameraScope subcomponent with no extra modules.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.connect.ConnectCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;

/**
 * Dagger module for {@link ConnectCameraFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_ConnectCameraFragment.ConnectCameraFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_ConnectCameraFragment {
  /**
   * Never instantiated; Dagger uses only the abstract declarations.
   */
  private CommonFragmentBindingModule_ConnectCameraFragment() {}

  /**
   * The factory is found at runtime by the fragment's concrete class.
   */
  @Binds
  @IntoMap
  @ClassKey(ConnectCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConnectCameraFragmentSubcomponent.Factory builder);

  @Subcomponent
  @AddCameraScope
  public interface ConnectCameraFragmentSubcomponent extends AndroidInjector<ConnectCameraFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ConnectCameraFragment> {}
  }
}
