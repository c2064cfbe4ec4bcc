/*
 * Registers TariffDetailFragment for injection. Its class selects the factory bound here, and each
 * injection builds a @TariffScope subcomponent with no modules of its own.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.tariff.detail.TariffDetailFragment;
import info.zalvirex.app_common.presentation.tariff.di.TariffScope;

/**
 * Dagger module for {@link TariffDetailFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_GetTariffDetailFragment.TariffDetailFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_GetTariffDetailFragment {
  private CommonFragmentBindingModule_GetTariffDetailFragment() {}

  /**
   * This entry exists only in components that install this module; without it, the fragment cannot
   * be injected through the map.
   */
  @Binds
  @IntoMap
  @ClassKey(TariffDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TariffDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  @TariffScope
  public interface TariffDetailFragmentSubcomponent
      extends AndroidInjector<TariffDetailFragment> {
    /**
     * create(fragment) builds the subcomponent and binds that fragment as an instance.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TariffDetailFragment> {}
  }
}
