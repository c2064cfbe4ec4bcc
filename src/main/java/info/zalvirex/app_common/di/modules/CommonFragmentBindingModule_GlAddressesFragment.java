/*
 * Wires GLAddressesFragment into dagger-android. The class-keyed factory creates a new @AuthScope
 * subcomponent per injection and injects the fragment from it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.auth.di.AuthScope;
import info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses.GLAddressesFragment;

/**
 * Dagger module for {@link GLAddressesFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_GlAddressesFragment.GLAddressesFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_GlAddressesFragment {
  private CommonFragmentBindingModule_GlAddressesFragment() {}

  /**
   * If this module is not installed, GLAddressesFragment has no entry and cannot be injected
   * through the dispatching map.
   */
  @Binds
  @IntoMap
  @ClassKey(GLAddressesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GLAddressesFragmentSubcomponent.Factory builder);

  @Subcomponent
  @AuthScope
  public interface GLAddressesFragmentSubcomponent extends AndroidInjector<GLAddressesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<GLAddressesFragment> {}
  }
}
