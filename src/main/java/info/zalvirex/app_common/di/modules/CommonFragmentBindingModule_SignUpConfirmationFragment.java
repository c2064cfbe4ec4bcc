/*
 * Lets SignUpConfirmationFragment be injected through dagger.android by declaring an AuthScope
 * subcomponent that installs SignUpModule and binding its factory into the map keyed by the
 * fragment's class. The module holds no state: the private constructor blocks instantiation, and
 * only the annotations and the abstract binding are used.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.auth.di.AuthScope;
import info.zalvirex.app_common.presentation.auth.sign_up.confirmation.SignUpConfirmationFragment;
import info.zalvirex.app_common.presentation.auth.sign_up.di.SignUpModule;

@dagger.Module(subcomponents = CommonFragmentBindingModule_SignUpConfirmationFragment.SignUpConfirmationFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_SignUpConfirmationFragment {
    private CommonFragmentBindingModule_SignUpConfirmationFragment() {}

    /**
     * A second entry keyed by SignUpConfirmationFragment.class in the same map would fail the
     * Dagger build with a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpConfirmationFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SignUpConfirmationFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {SignUpModule.class})
    @AuthScope
    public interface SignUpConfirmationFragmentSubcomponent extends AndroidInjector<SignUpConfirmationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignUpConfirmationFragment> {}
    }
}
