/*
 * Registers InfoAddCameraFragment in the class-keyed injector map. Each injection creates a new
 * @AddCameraScope subcomponent and injects the fragment from it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.info.InfoAddCameraFragment;

/**
 * Dagger module for {@link InfoAddCameraFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_InfoAddCameraFragment.InfoAddCameraFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_InfoAddCameraFragment {
  /**
   * Holds only abstract declarations, so it is never instantiated.
   */
  private CommonFragmentBindingModule_InfoAddCameraFragment() {}

  /**
   * Without this entry in the installing component, injecting the fragment finds no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(InfoAddCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InfoAddCameraFragmentSubcomponent.Factory builder);

  /**
   * Scoped objects live with this one subcomponent, not with the other add-camera fragments.
   */
  @Subcomponent
  @AddCameraScope
  public interface InfoAddCameraFragmentSubcomponent extends AndroidInjector<InfoAddCameraFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InfoAddCameraFragment> {}
  }
}
