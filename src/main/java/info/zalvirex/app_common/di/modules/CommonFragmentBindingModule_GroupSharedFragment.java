/*
 * Lets GroupSharedFragment be injected. Its class keys the factory bound here, which builds a
 * fresh @GroupsScope subcomponent for each injection and injects the fragment with it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.groups.di.GroupsScope;
import info.zalvirex.app_common.presentation.settings.share.group.GroupSharedFragment;

/**
 * Dagger module for {@link GroupSharedFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_GroupSharedFragment.GroupSharedFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_GroupSharedFragment {
  private CommonFragmentBindingModule_GroupSharedFragment() {}

  /**
   * A duplicate entry for this class in one component fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupSharedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupSharedFragmentSubcomponent.Factory builder);

  @Subcomponent
  @GroupsScope
  public interface GroupSharedFragmentSubcomponent extends AndroidInjector<GroupSharedFragment> {
    /**
     * Binds the given fragment as an instance inside the new subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GroupSharedFragment> {}
  }
}
