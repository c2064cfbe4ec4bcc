/*
 * Tells dagger.android how to inject a BugReportFragment. It declares a BugReportScope
 * subcomponent and binds the subcomponent's factory into the injector map under
 * BugReportFragment.class. Injection looks up the fragment's class to build the subcomponent that
 * fills its members.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.bugshaker.BugReportFragment;
import info.zalvirex.app_common.presentation.bugshaker.di.BugReportScope;

@Module(subcomponents = CommonFragmentBindingModule_BugReportFragment.BugReportFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_BugReportFragment {
    /**
     * Private constructor; the module contains only abstract declarations.
     */
    private CommonFragmentBindingModule_BugReportFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(BugReportFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BugReportFragmentSubcomponent.Factory factory
    );

    /**
     * BugReportScope instances are held per subcomponent, so each injected fragment gets its own.
     */
    @BugReportScope
    @Subcomponent
    public interface BugReportFragmentSubcomponent extends AndroidInjector<BugReportFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BugReportFragment> {
        }
    }
}
