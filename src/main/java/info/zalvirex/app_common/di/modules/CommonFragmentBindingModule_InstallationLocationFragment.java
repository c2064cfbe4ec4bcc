/*
 * Makes InstallationLocationFragment injectable through dagger-android. The fragment's class keys
 * a factory that builds a new @AddCameraScope subcomponent per injection and fills the fragment's
 * fields from it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location.InstallationLocationFragment;

/**
 * Dagger module for {@link InstallationLocationFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_InstallationLocationFragment.InstallationLocationFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_InstallationLocationFragment {
  private CommonFragmentBindingModule_InstallationLocationFragment() {}

  /**
   * The key is the exact class, so a subclass of the fragment would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(InstallationLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InstallationLocationFragmentSubcomponent.Factory builder);

  @Subcomponent
  @AddCameraScope
  public interface InstallationLocationFragmentSubcomponent
      extends AndroidInjector<InstallationLocationFragment> {
    /**
     * create(fragment) also binds that fragment inside the subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InstallationLocationFragment> {}
  }
}
