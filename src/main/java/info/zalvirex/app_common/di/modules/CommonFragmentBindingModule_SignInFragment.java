/*
 * Registers SignInFragment with dagger.android. The abstract @Binds method exposes the nested
 * subcomponent factory as an AndroidInjector.Factory in the class-keyed multibound map. Injecting
 * a SignInFragment looks up this entry and builds a subcomponent for it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.auth.di.AuthScope;
import info.zalvirex.app_common.presentation.auth.sign_in.SignInFragment;
import info.zalvirex.app_common.presentation.auth.sign_in.di.SignInModule;

@dagger.Module(subcomponents = CommonFragmentBindingModule_SignInFragment.SignInFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_SignInFragment {
    private CommonFragmentBindingModule_SignInFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SignInFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SignInFragmentSubcomponent.Factory builder);

    /**
     * SignInModule's bindings are visible only inside this subcomponent, and AuthScope bindings
     * live as long as one subcomponent instance.
     */
    @Subcomponent(modules = {SignInModule.class})
    @AuthScope
    public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignInFragment> {
        }
    }
}
