/*
 * Tells dagger.android how to inject a BillingCameraListFragment. It declares a subcomponent
 * scoped with TariffScope and binds its factory into the AndroidInjector factory map keyed by
 * BillingCameraListFragment.class. The fragment's injection call finds the factory by that key.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.other.billing_management.BillingCameraListFragment;
import info.zalvirex.app_common.presentation.tariff.di.TariffScope;

@Module(subcomponents = CommonFragmentBindingModule_BillingCameraListFragment.BillingCameraListFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_BillingCameraListFragment {
    /**
     * The module holds only abstract bindings, so it is never instantiated.
     */
    private CommonFragmentBindingModule_BillingCameraListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(BillingCameraListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BillingCameraListFragmentSubcomponent.Factory factory
    );

    /**
     * TariffScope objects live as long as this subcomponent instance, which is created anew for
     * each injected fragment.
     */
    @TariffScope
    @Subcomponent
    public interface BillingCameraListFragmentSubcomponent extends AndroidInjector<BillingCameraListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BillingCameraListFragment> {
        }
    }
}
