/*
 * Tells dagger.android how to inject a CamSettingsFlowFragment. It declares a CamSettingsScope
 * subcomponent and binds its factory into the AndroidInjector factory map keyed by
 * CamSettingsFlowFragment.class. The fragment is matched by class when it requests injection.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.settings.CamSettingsFlowFragment;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope;

@Module(subcomponents = CommonFragmentBindingModule_CamSettingsFlowFragment.CamSettingsFlowFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_CamSettingsFlowFragment {
    /**
     * Never instantiated, because the module has only abstract bindings.
     */
    private CommonFragmentBindingModule_CamSettingsFlowFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CamSettingsFlowFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CamSettingsFlowFragmentSubcomponent.Factory factory
    );

    /**
     * Unlike the CamSettingsFragment subcomponent, this one installs no extra module, so it sees
     * only bindings inherited from its parent. CamSettingsScope objects are held per subcomponent
     * instance.
     */
    @CamSettingsScope
    @Subcomponent
    public interface CamSettingsFlowFragmentSubcomponent extends AndroidInjector<CamSettingsFlowFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CamSettingsFlowFragment> {
        }
    }
}
