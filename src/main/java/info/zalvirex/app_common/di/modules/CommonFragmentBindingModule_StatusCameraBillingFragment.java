/*
 * Hooks StatusCameraBillingFragment into dagger.android. The fragment class is the key under which
 * this module's subcomponent factory is placed in the multibound injector map. The TariffScope
 * subcomponent it creates injects the fragment's members from bindings of its parent component.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.other.billing_management.status_change.StatusCameraBillingFragment;
import info.zalvirex.app_common.presentation.tariff.di.TariffScope;

@dagger.Module(subcomponents = CommonFragmentBindingModule_StatusCameraBillingFragment.StatusCameraBillingFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_StatusCameraBillingFragment {
    private CommonFragmentBindingModule_StatusCameraBillingFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(StatusCameraBillingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatusCameraBillingFragmentSubcomponent.Factory builder);

    /**
     * Each injection calls the factory and creates a new subcomponent, so TariffScope objects made
     * here last only for that injection.
     */
    @Subcomponent
    @TariffScope
    public interface StatusCameraBillingFragmentSubcomponent extends AndroidInjector<StatusCameraBillingFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatusCameraBillingFragment> {
        }
    }
}
