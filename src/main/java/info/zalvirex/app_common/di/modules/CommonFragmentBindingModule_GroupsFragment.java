/*
 * Maps GroupsFragment to a subcomponent factory so dagger-android can inject it; each injection
 * builds a new @MainScope subcomponent.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.groups.GroupsFragment;
import info.zalvirex.app_common.presentation.main.di.MainScope;

/**
 * Dagger module for {@link GroupsFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_GroupsFragment.GroupsFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_GroupsFragment {
  private CommonFragmentBindingModule_GroupsFragment() {}

  /**
   * The factory is looked up by the fragment's concrete class at injection time.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupsFragmentSubcomponent.Factory builder);

  @Subcomponent
  @MainScope
  public interface GroupsFragmentSubcomponent extends AndroidInjector<GroupsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GroupsFragment> {}
  }
}
