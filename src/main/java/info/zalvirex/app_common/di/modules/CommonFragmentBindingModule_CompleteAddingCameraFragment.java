/*
 * Connects CompleteAddingCameraFragment to dagger-android. The fragment's class keys a factory
 * that makes a fresh @AddCameraScope subcomponent per injection and injects the fragment from it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.complete.CompleteAddingCameraFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;

/**
 * Dagger module for {@link CompleteAddingCameraFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_CompleteAddingCameraFragment.CompleteAddingCameraFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_CompleteAddingCameraFragment {
  private CommonFragmentBindingModule_CompleteAddingCameraFragment() {}

  /**
   * A duplicate key for this class in one component would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(CompleteAddingCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CompleteAddingCameraFragmentSubcomponent.Factory builder);

  @Subcomponent
  @AddCameraScope
  public interface CompleteAddingCameraFragmentSubcomponent extends AndroidInjector<CompleteAddingCameraFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CompleteAddingCameraFragment> {}
  }
}
