/*
 * Makes GroupCameraListFragment injectable. Its class keys a factory that builds a subcomponent
 * with CameraListModule, the same module and scope CameraListFragment uses, and injects the
 * fragment.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListModule;
import info.zalvirex.app_common.presentation.main.cameras.list.di.CameraListScope;
import info.zalvirex.app_common.presentation.main.cameras.list.group.GroupCameraListFragment;

/**
 * Dagger module for {@link GroupCameraListFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_GroupCameraListFragment.GroupCameraListFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_GroupCameraListFragment {
  private CommonFragmentBindingModule_GroupCameraListFragment() {}

  /**
   * This key is separate from CameraListFragment's, so the two fragments get separate subcomponent
   * factories.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupCameraListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupCameraListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CameraListModule.class)
  @CameraListScope
  public interface GroupCameraListFragmentSubcomponent
      extends AndroidInjector<GroupCameraListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GroupCameraListFragment> {}
  }
}
