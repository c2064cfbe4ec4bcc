/*
 * Provides dagger.android injection for StatusCheckFragment by declaring a PaymentScope
 * subcomponent with no modules of its own. Its Factory is bound, via @Binds, as the
 * AndroidInjector.Factory stored under StatusCheckFragment.class.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending.StatusCheckFragment;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentScope;

@dagger.Module(subcomponents = CommonFragmentBindingModule_StatusCheckFragment.StatusCheckFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_StatusCheckFragment {
    private CommonFragmentBindingModule_StatusCheckFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(StatusCheckFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatusCheckFragmentSubcomponent.Factory builder);

    @Subcomponent
    @PaymentScope
    public interface StatusCheckFragmentSubcomponent extends AndroidInjector<StatusCheckFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatusCheckFragment> {
        }
    }
}
