/*
 * Registers LiveCameraListItemView for dagger-android injection by putting its subcomponent
 * factory into the multibound AndroidInjector.Factory map under LiveCameraListItemView.class.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.detail.live.LiveCameraListItemView;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerScope;

@dagger.Module(
  subcomponents = CommonViewsBindingModule_LiveCameraListItemView.LiveCameraListItemViewSubcomponent
      .class
)
public abstract class CommonViewsBindingModule_LiveCameraListItemView {
  private CommonViewsBindingModule_LiveCameraListItemView() {}

  @Binds
  @IntoMap
  @ClassKey(LiveCameraListItemView.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LiveCameraListItemViewSubcomponent.Factory builder);

  @Subcomponent(modules = LivePlayerModule.class)
  @LivePlayerScope
  public interface LiveCameraListItemViewSubcomponent extends AndroidInjector<LiveCameraListItemView> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LiveCameraListItemView> {}
  }
}
