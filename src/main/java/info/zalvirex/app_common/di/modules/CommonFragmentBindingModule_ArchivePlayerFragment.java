/*
 * Tells dagger.android how to inject an ArchivePlayerFragment. It declares an ArchivePlayerScope
 * subcomponent and binds the subcomponent's factory into the injector map under
 * ArchivePlayerFragment.class. The fragment is looked up by its class when it asks for injection,
 * and the resulting subcomponent supplies its dependencies.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.detail.archive.ArchivePlayerFragment;
import info.zalvirex.app_common.presentation.main.cameras.players.archive.di.ArchivePlayerScope;

@Module(subcomponents = CommonFragmentBindingModule_ArchivePlayerFragment.ArchivePlayerFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_ArchivePlayerFragment {
    /**
     * Private constructor: the module holds only abstract declarations.
     */
    private CommonFragmentBindingModule_ArchivePlayerFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ArchivePlayerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ArchivePlayerFragmentSubcomponent.Factory factory
    );

    /**
     * AddCameraScope and ArchivePlayerScope objects stay tied to the subcomponent instance created
     * for a single injection.
     */
    @ArchivePlayerScope
    @Subcomponent
    public interface ArchivePlayerFragmentSubcomponent extends AndroidInjector<ArchivePlayerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ArchivePlayerFragment> {
        }
    }
}
