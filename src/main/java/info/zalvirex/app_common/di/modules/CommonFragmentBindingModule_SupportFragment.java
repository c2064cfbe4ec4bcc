/*
 * Makes SupportFragment injectable through dagger.android. A MainScope subcomponent is declared
 * for it, and its factory is contributed to the map of injector factories keyed by fragment class,
 * where injection of a SupportFragment finds it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.di.MainScope;
import info.zalvirex.app_common.presentation.main.other.support.SupportFragment;

@dagger.Module(subcomponents = CommonFragmentBindingModule_SupportFragment.SupportFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_SupportFragment {
    private CommonFragmentBindingModule_SupportFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SupportFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportFragmentSubcomponent.Factory builder);

    @Subcomponent
    @MainScope
    public interface SupportFragmentSubcomponent extends AndroidInjector<SupportFragment> {

        /**
         * Takes the fragment instance and returns the subcomponent that injects it; its only
         * method comes from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportFragment> {
        }
    }
}
