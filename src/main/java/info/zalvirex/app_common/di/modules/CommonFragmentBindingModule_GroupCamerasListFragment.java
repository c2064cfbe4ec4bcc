/*
 * Registers EditGroupCamerasListFragment with dagger-android. Injecting it looks up this factory
 * by the fragment's class and builds a @GroupsScope subcomponent without modules.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.groups.di.GroupsScope;
import info.zalvirex.app_common.presentation.groups.edit.cams.EditGroupCamerasListFragment;

/**
 * Dagger module for {@link EditGroupCamerasListFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_GroupCamerasListFragment.EditGroupCamerasListFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_GroupCamerasListFragment {
  /**
   * Holds only abstract declarations and is never instantiated.
   */
  private CommonFragmentBindingModule_GroupCamerasListFragment() {}

  /**
   * The entry is keyed by EditGroupCamerasListFragment's class, and the factory is found by that
   * exact class at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(EditGroupCamerasListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditGroupCamerasListFragmentSubcomponent.Factory builder);

  @Subcomponent
  @GroupsScope
  public interface EditGroupCamerasListFragmentSubcomponent
      extends AndroidInjector<EditGroupCamerasListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EditGroupCamerasListFragment> {}
  }
}
