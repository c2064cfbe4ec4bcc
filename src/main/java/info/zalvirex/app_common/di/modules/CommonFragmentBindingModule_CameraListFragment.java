/*
 * Maps CameraListFragment to a subcomponent factory. On injection, the fragment's class selects
 * that factory, which builds a new subcomponent with CameraListModule and fills the fragment's
 * fields.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.list.CameraListFragment;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListScope;

/**
 * Dagger module for {@link CameraListFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_CameraListFragment.CameraListFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_CameraListFragment {
  private CommonFragmentBindingModule_CameraListFragment() {}

  /**
   * The entry is keyed by class, so binding CameraListFragment twice in one component fails the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(CameraListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CameraListModule.class)
  @CameraListScope
  public interface CameraListFragmentSubcomponent
      extends AndroidInjector<CameraListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CameraListFragment> {}
  }
}
