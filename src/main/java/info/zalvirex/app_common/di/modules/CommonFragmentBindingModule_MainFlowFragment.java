/*
 * Lets Dagger injection reach MainFlowFragment by keying its subcomponent factory under the
 * fragment class in the injector map. The subcomponent installs no modules, so it sees only the
 * fragment itself plus the bindings it inherits from the parent.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.MainFlowFragment;
import info.zalvirex.app_common.presentation.main.di.MainScope;

@Module(subcomponents = CommonFragmentBindingModule_MainFlowFragment.MainFlowFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_MainFlowFragment {
  /**
   * The module is never instantiated because it holds only abstract bindings.
   */
  private CommonFragmentBindingModule_MainFlowFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MainFlowFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainFlowFragmentSubcomponent.Factory factory);

  @MainScope
  @Subcomponent
  public interface MainFlowFragmentSubcomponent extends AndroidInjector<MainFlowFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFlowFragment> {}
  }
}
