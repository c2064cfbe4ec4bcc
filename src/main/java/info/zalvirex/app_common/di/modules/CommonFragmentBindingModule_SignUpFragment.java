/*
 * Registers SignUpFragment for dagger.android member injection. Its subcomponent installs
 * SignUpModule under AuthScope, and that subcomponent's factory is bound into the class-keyed
 * injector factory map.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.auth.di.AuthScope;
import info.zalvirex.app_common.presentation.auth.sign_up.SignUpFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.di.SignUpModule;

@dagger.Module(subcomponents = CommonFragmentBindingModule_SignUpFragment.SignUpFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_SignUpFragment {
    private CommonFragmentBindingModule_SignUpFragment() {}

    @Binds
    @IntoMap
    @ClassKey(SignUpFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SignUpFragmentSubcomponent.Factory builder);

    /**
     * SignUpModule is installed separately here and in the confirmation fragment's subcomponent.
     * These are sibling subcomponents, so each builds its own AuthScope instances rather than
     * sharing them.
     */
    @Subcomponent(modules = {SignUpModule.class})
    @AuthScope
    public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpFragment> {}
    }
}
