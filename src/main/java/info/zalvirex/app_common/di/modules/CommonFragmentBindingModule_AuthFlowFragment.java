/*
 * Tells dagger.android how to inject an AuthFlowFragment. It declares an AuthScope subcomponent
 * and binds its factory into the AndroidInjector factory map keyed by AuthFlowFragment.class. That
 * key is what the injection lookup uses to find the factory.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.auth.di.AuthScope;
import info.zalvirex.app_common.presentation.auth.root.AuthFlowFragment;

@Module(subcomponents = CommonFragmentBindingModule_AuthFlowFragment.AuthFlowFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_AuthFlowFragment {
    /**
     * Never instantiated; the module exposes only abstract bindings.
     */
    private CommonFragmentBindingModule_AuthFlowFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AuthFlowFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AuthFlowFragmentSubcomponent.Factory factory
    );

    /**
     * AuthStartFragment also uses AuthScope, but each fragment's subcomponent is a separate
     * instance, so their scoped objects are not shared.
     */
    @AuthScope
    @Subcomponent
    public interface AuthFlowFragmentSubcomponent extends AndroidInjector<AuthFlowFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthFlowFragment> {
        }
    }
}
