/*
 * Binds PTSettingsFragment into Dagger's injector map under its class. Injection goes through a
 * PTScope subcomponent that installs no modules.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment;
import info.zalvirex.app_common.presentation.omnipt.di.PTScope;

/**
 * The module and subcomponent names differ from the fragment's, but lookup depends only on the
 * ClassKey, which is PTSettingsFragment.
 */
@Module(subcomponents = CommonFragmentBindingModule_RedirectPTSettingsFragment.PTSettingsFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_RedirectPTSettingsFragment {
  private CommonFragmentBindingModule_RedirectPTSettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PTSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PTSettingsFragmentSubcomponent.Factory factory);

  /**
   * Besides unscoped bindings, only bindings marked PTScope can live in this graph.
   */
  @PTScope
  @Subcomponent
  public interface PTSettingsFragmentSubcomponent extends AndroidInjector<PTSettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PTSettingsFragment> {}
  }
}
