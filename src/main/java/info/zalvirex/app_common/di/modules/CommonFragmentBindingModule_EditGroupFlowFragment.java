/*
 * Lets EditGroupFlowFragment be injected via dagger-android. Its class keys a factory that creates
 * a @GroupsScope subcomponent per injection and fills the fragment's fields from it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.groups.di.GroupsScope;
import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment;

/**
 * Dagger module for {@link EditGroupFlowFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_EditGroupFlowFragment.EditGroupFlowFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_EditGroupFlowFragment {
  private CommonFragmentBindingModule_EditGroupFlowFragment() {}

  /**
   * There is one entry per fragment class, and a second binding of this key in one component fails
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(EditGroupFlowFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditGroupFlowFragmentSubcomponent.Factory builder);

  @Subcomponent
  @GroupsScope
  public interface EditGroupFlowFragmentSubcomponent extends AndroidInjector<EditGroupFlowFragment> {
    /**
     * The fragment passed to create is itself bindable in this subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EditGroupFlowFragment> {}
  }
}
