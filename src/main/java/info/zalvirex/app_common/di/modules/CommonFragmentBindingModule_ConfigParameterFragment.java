/*
 * Makes ConfigParameterFragment injectable. The fragment's class selects the factory bound here,
 * which builds a subcomponent installing CamSettingsModule and injects the fragment.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.settings.config.ConfigParameterFragment;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope;

/**
 * Dagger module for {@link ConfigParameterFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_ConfigParameterFragment.ConfigParameterFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_ConfigParameterFragment {
  private CommonFragmentBindingModule_ConfigParameterFragment() {}

  /**
   * Binds the subcomponent's factory as a map entry rather than a plain binding, so many fragment
   * types can share one lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(ConfigParameterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConfigParameterFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = CamSettingsModule.class)
  @CamSettingsScope
  public interface ConfigParameterFragmentSubcomponent
      extends AndroidInjector<ConfigParameterFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ConfigParameterFragment> {}
  }
}
