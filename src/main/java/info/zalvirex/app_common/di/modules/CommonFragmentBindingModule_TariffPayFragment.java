/*
 * Sets up dagger.android injection of TariffPayFragment. A TariffScope subcomponent that installs
 * TariffModule is declared, and its factory is bound into the injector factory map under
 * TariffPayFragment.class.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.tariff.di.TariffModule;
import info.zalvirex.app_common.presentation.tariff.di.TariffScope;
import info.zalvirex.app_common.presentation.tariff.pay.TariffPayFragment;

@dagger.Module(subcomponents = CommonFragmentBindingModule_TariffPayFragment.TariffPayFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_TariffPayFragment {
    private CommonFragmentBindingModule_TariffPayFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TariffPayFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TariffPayFragmentSubcomponent.Factory builder);

    /**
     * TariffModule's bindings reach this fragment's injection, while the TariffListFragment and
     * StatusCameraBillingFragment subcomponents, which share TariffScope, do not install it.
     */
    @Subcomponent(modules = {TariffModule.class})
    @TariffScope
    public interface TariffPayFragmentSubcomponent extends AndroidInjector<TariffPayFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TariffPayFragment> {
        }
    }
}
