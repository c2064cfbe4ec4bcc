/*
 * Tells dagger.android how to inject an AuthStartFragment. It declares an AuthScope subcomponent
 * and puts that subcomponent's factory into the injector map under AuthStartFragment.class.
 * Injecting the fragment looks up this entry and builds a subcomponent for it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.auth.di.AuthScope;
import info.zalvirex.app_common.presentation.auth.start.AuthStartFragment;

@Module(subcomponents = CommonFragmentBindingModule_AuthStartFragment.AuthStartFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_AuthStartFragment {
    /**
     * Private constructor, since only abstract bindings are declared.
     */
    private CommonFragmentBindingModule_AuthStartFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AuthStartFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AuthStartFragmentSubcomponent.Factory factory
    );

    /**
     * Scoped objects here belong to this subcomponent instance, not to the one created for
     * AuthFlowFragment.
     */
    @AuthScope
    @Subcomponent
    public interface AuthStartFragmentSubcomponent extends AndroidInjector<AuthStartFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthStartFragment> {
        }
    }
}
