/*
 * Wires LaunchFragment into dagger-android. Its class keys a factory that creates a subcomponent
 * installing LaunchModule and injects the fragment.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.auth.di.LaunchModule;
import info.zalvirex.app_common.presentation.launch.LaunchFragment;
import info.zalvirex.app_common.presentation.launch.di.LaunchScope;

/**
 * Dagger module for {@link LaunchFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_LaunchFragment.LaunchFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_LaunchFragment {
  private CommonFragmentBindingModule_LaunchFragment() {}

  /**
   * There is one entry per class, and a second binding for LaunchFragment in one component fails
   * the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(LaunchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LaunchFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = LaunchModule.class)
  @LaunchScope
  public interface LaunchFragmentSubcomponent extends AndroidInjector<LaunchFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LaunchFragment> {}
  }
}
