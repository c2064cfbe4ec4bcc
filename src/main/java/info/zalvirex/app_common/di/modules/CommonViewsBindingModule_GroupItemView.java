/*
 * Binds the GroupItemView subcomponent factory into dagger-android's map under
 * GroupItemView.class, so each GroupItemView can be injected through it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.groups.GroupItemView;
import info.zalvirex.app_common.presentation.groups.di.GroupsScope;

@dagger.Module(
  subcomponents = CommonViewsBindingModule_GroupItemView.GroupItemViewSubcomponent.class
)
public abstract class CommonViewsBindingModule_GroupItemView {
  private CommonViewsBindingModule_GroupItemView() {}

  @Binds
  @IntoMap
  @ClassKey(GroupItemView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupItemViewSubcomponent.Factory builder);

  @Subcomponent
  @GroupsScope
  public interface GroupItemViewSubcomponent extends AndroidInjector<GroupItemView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupItemView> {}
  }
}
