/*
 * Tells dagger.android how to inject an AddCameraFlowFragment. It declares an AddCameraScope
 * subcomponent for the fragment and binds that subcomponent's factory into the AndroidInjector
 * factory map, keyed by AddCameraFlowFragment.class. The fragment's injection call looks up its
 * class there to build the subcomponent that fills its members.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.AddCameraFlowFragment;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;

@Module(subcomponents = CommonFragmentBindingModule_AddCameraFlowFragment.AddCameraFlowFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_AddCameraFlowFragment {
    /**
     * The module only declares abstract bindings, so it is never instantiated.
     */
    private CommonFragmentBindingModule_AddCameraFlowFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(AddCameraFlowFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddCameraFlowFragmentSubcomponent.Factory factory
    );

    /**
     * Each injection creates a separate subcomponent instance, so AddCameraScope objects are held
     * per instance.
     */
    @AddCameraScope
    @Subcomponent
    public interface AddCameraFlowFragmentSubcomponent extends AndroidInjector<AddCameraFlowFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddCameraFlowFragment> {
        }
    }
}
