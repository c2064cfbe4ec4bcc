/*
 * Wires LivePlayerFrame into dagger-android. The @Binds entry maps LivePlayerFrame.class to this
 * subcomponent's factory, which the injector map consults when a frame asks to be injected.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.players.live.LivePlayerFrame;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerScope;

@dagger.Module(
  subcomponents = CommonViewsBindingModule_LivePlayerFrame.LivePlayerFrameSubcomponent.class
)
public abstract class CommonViewsBindingModule_LivePlayerFrame {
  private CommonViewsBindingModule_LivePlayerFrame() {}

  @Binds
  @IntoMap
  @ClassKey(LivePlayerFrame.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LivePlayerFrameSubcomponent.Factory builder);

  @Subcomponent(modules = LivePlayerModule.class)
  @LivePlayerScope
  public interface LivePlayerFrameSubcomponent extends AndroidInjector<LivePlayerFrame> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivePlayerFrame> {}
  }
}
