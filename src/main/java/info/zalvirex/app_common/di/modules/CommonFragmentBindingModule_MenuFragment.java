/*
 * Wires MenuFragment into Dagger's class-keyed injector map through a subcomponent that adds no
 * modules of its own.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.di.MainScope;
import info.zalvirex.app_common.presentation.main.other.MenuFragment;

@Module(subcomponents = CommonFragmentBindingModule_MenuFragment.MenuFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_MenuFragment {
  private CommonFragmentBindingModule_MenuFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MenuFragmentSubcomponent.Factory factory);

  /**
   * Each injection makes a new subcomponent, so a MainScope binding is shared by everything
   * injected into one MenuFragment but not across fragments.
   */
  @MainScope
  @Subcomponent
  public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuFragment> {}
  }
}
