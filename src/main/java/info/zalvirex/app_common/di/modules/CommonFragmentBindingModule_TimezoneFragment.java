/*
 * Registers TimezoneFragment for dagger.android injection through a CamSettingsScope subcomponent
 * that installs CamSettingsModule. Its factory is contributed to the class-keyed map of
 * AndroidInjector factories, and injection of the fragment finds it there.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.settings.di.CamSettingsModule;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope;
import info.zalvirex.app_common.presentation.settings.timezone.TimezoneFragment;

@dagger.Module(subcomponents = CommonFragmentBindingModule_TimezoneFragment.TimezoneFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_TimezoneFragment {
    private CommonFragmentBindingModule_TimezoneFragment() {
    }

    /**
     * The key TimezoneFragment.class is distinct from TimezoneCameraFragment.class, so the two
     * timezone fragments get separate entries, scopes and module sets.
     */
    @Binds
    @IntoMap
    @ClassKey(TimezoneFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimezoneFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {CamSettingsModule.class})
    @CamSettingsScope
    public interface TimezoneFragmentSubcomponent extends AndroidInjector<TimezoneFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimezoneFragment> {
        }
    }
}
