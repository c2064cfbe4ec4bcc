/*
 * Wires SerialNumberScanFragment into dagger.android injection. A subcomponent is declared for the
 * fragment, and its factory goes into the multibound map of injector factories under the
 * fragment's class key. At injection time that key selects this factory, which creates a fresh
 * subcomponent and fills the fragment's @Inject members.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan.SerialNumberScanFragment;

@dagger.Module(subcomponents = CommonFragmentBindingModule_SerialNumberScanFragment.SerialNumberScanFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_SerialNumberScanFragment {
    private CommonFragmentBindingModule_SerialNumberScanFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(SerialNumberScanFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SerialNumberScanFragmentSubcomponent.Factory builder);

    @Subcomponent
    @AddCameraScope
    public interface SerialNumberScanFragmentSubcomponent extends AndroidInjector<SerialNumberScanFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SerialNumberScanFragment> {
        }
    }
}
