/*
 * Registers a Dagger injector for LivePlayerFragment. The fragment's class maps to a factory that
 * builds a fresh subcomponent, which injects that fragment using LivePlayerModule bindings along
 * with its parent component's bindings.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.detail.live.LivePlayerFragment;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerModule;
import info.zalvirex.app_common.presentation.main.cameras.players.live.di.LivePlayerScope;

@Module(subcomponents = CommonFragmentBindingModule_LivePlayerFragment.LivePlayerFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_LivePlayerFragment {
  private CommonFragmentBindingModule_LivePlayerFragment() {}

  /**
   * Lookup is by the fragment's exact class, and a second map entry with the same key fails the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(LivePlayerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LivePlayerFragmentSubcomponent.Factory factory);

  /**
   * Scoped bindings live once per subcomponent, which means once per injected fragment.
   */
  @LivePlayerScope
  @Subcomponent(modules = LivePlayerModule.class)
  public interface LivePlayerFragmentSubcomponent extends AndroidInjector<LivePlayerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LivePlayerFragment> {}
  }
}
