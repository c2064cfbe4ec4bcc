/*
 * Connects TimezoneCameraFragment to dagger.android injection. The module names a subcomponent
 * that installs AddCameraModule under AddCameraScope and puts that subcomponent's factory in the
 * multibound map keyed by TimezoneCameraFragment.class. Injecting the fragment uses that entry to
 * build a subcomponent and fill its fields.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraModule;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone.TimezoneCameraFragment;

@dagger.Module(subcomponents = CommonFragmentBindingModule_TimezoneCameraFragment.TimezoneCameraFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_TimezoneCameraFragment {
    private CommonFragmentBindingModule_TimezoneCameraFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(TimezoneCameraFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimezoneCameraFragmentSubcomponent.Factory builder);

    /**
     * The serial-number scan and token subcomponents also use AddCameraScope, but only this one
     * installs AddCameraModule.
     */
    @Subcomponent(modules = {AddCameraModule.class})
    @AddCameraScope
    public interface TimezoneCameraFragmentSubcomponent extends AndroidInjector<TimezoneCameraFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimezoneCameraFragment> {
        }
    }
}
