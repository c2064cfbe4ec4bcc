/*
 * Registers TariffListFragment with dagger.android by binding the factory of a TariffScope
 * subcomponent into the class-keyed map of AndroidInjector factories. That subcomponent lists no
 * modules, so everything it injects must come from its parent or from @Inject constructors.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.tariff.di.TariffScope;
import info.zalvirex.app_common.presentation.tariff.list.TariffListFragment;

@dagger.Module(subcomponents = CommonFragmentBindingModule_TariffListFragment.TariffListFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_TariffListFragment {
    /**
     * Private, so the module is never instantiated.
     */
    private CommonFragmentBindingModule_TariffListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TariffListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TariffListFragmentSubcomponent.Factory builder);

    @Subcomponent
    @TariffScope
    public interface TariffListFragmentSubcomponent extends AndroidInjector<TariffListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TariffListFragment> {
        }
    }
}
