/*
 * Tells dagger.android how to inject a CamSharedFragment. It declares a CamSettingsScope
 * subcomponent and binds its factory into the AndroidInjector factory map keyed by
 * CamSharedFragment.class. The fragment is looked up by that class when it asks for injection.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope;
import info.zalvirex.app_common.presentation.settings.share.CamSharedFragment;

@Module(subcomponents = CommonFragmentBindingModule_CamSharedFragment.CamSharedFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_CamSharedFragment {
    /**
     * The module holds only abstract bindings and is never instantiated.
     */
    private CommonFragmentBindingModule_CamSharedFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CamSharedFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CamSharedFragmentSubcomponent.Factory factory
    );

    /**
     * This subcomponent installs no module, so CamSettingsModule bindings are not visible here.
     * Scoped objects are separate from those of the other CamSettingsScope fragments.
     */
    @CamSettingsScope
    @Subcomponent
    public interface CamSharedFragmentSubcomponent extends AndroidInjector<CamSharedFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CamSharedFragment> {
        }
    }
}
