/*
 * Wires ArchivePlayerFrame into dagger-android's injector map. The subcomponent factory is bound
 * into the map under ArchivePlayerFrame.class, and injecting a frame builds one
 * ArchivePlayerFrameSubcomponent for it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.players.archive.ArchivePlayerFrame;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerModule;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerScope;

@dagger.Module(
  subcomponents = CommonViewsBindingModule_ArchivePlayerFrame.ArchivePlayerFrameSubcomponent.class
)
public abstract class CommonViewsBindingModule_ArchivePlayerFrame {
  private CommonViewsBindingModule_ArchivePlayerFrame() {}

  @Binds
  @IntoMap
  @ClassKey(ArchivePlayerFrame.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArchivePlayerFrameSubcomponent.Factory builder);

  @Subcomponent(modules = ArchivePlayerModule.class)
  @ArchivePlayerScope
  public interface ArchivePlayerFrameSubcomponent extends AndroidInjector<ArchivePlayerFrame> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArchivePlayerFrame> {}
  }
}
