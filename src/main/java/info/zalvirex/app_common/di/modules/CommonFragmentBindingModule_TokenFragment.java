/*
 * Makes TokenFragment injectable via dagger.android. An AddCameraScope subcomponent without
 * modules is declared, and its factory is bound under TokenFragment.class in the multibound
 * injector factory map.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.token.TokenFragment;

@dagger.Module(subcomponents = CommonFragmentBindingModule_TokenFragment.TokenFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_TokenFragment {
    private CommonFragmentBindingModule_TokenFragment() {
    }

    /**
     * At injection the fragment's exact runtime class is looked up in this map, so a subclass of
     * TokenFragment would not match this key.
     */
    @Binds
    @IntoMap
    @ClassKey(TokenFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TokenFragmentSubcomponent.Factory builder);

    @Subcomponent
    @AddCameraScope
    public interface TokenFragmentSubcomponent extends AndroidInjector<TokenFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TokenFragment> {
        }
    }
}
