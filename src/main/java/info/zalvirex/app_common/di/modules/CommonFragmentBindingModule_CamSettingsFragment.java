/*
 * Tells dagger.android how to inject a CamSettingsFragment. It declares a CamSettingsScope
 * subcomponent that installs CamSettingsModule, and binds its factory into the injector map under
 * CamSettingsFragment.class. Bindings from CamSettingsModule are available only inside this
 * subcomponent, not to other fragments that share the same scope annotation.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.settings.cam.CamSettingsFragment;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope;

@Module(subcomponents = CommonFragmentBindingModule_CamSettingsFragment.CamSettingsFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_CamSettingsFragment {
    /**
     * Private constructor; only abstract bindings are declared.
     */
    private CommonFragmentBindingModule_CamSettingsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CamSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CamSettingsFragmentSubcomponent.Factory factory
    );

    /**
     * CamSettingsModule is installed only here. Its bindings, and any CamSettingsScope instances,
     * belong to this fragment's subcomponent instance.
     */
    @CamSettingsScope
    @Subcomponent(modules = CamSettingsModule.class)
    public interface CamSettingsFragmentSubcomponent extends AndroidInjector<CamSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CamSettingsFragment> {
        }
    }
}
