/*
 * Registers the injector for NotifySettingsFragment. A CamSettingsScope subcomponent, reached
 * through the class-keyed factory map, injects each fragment instance from its parent component's
 * bindings.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope;
import info.zalvirex.app_common.presentation.settings.notify.NotifySettingsFragment;

/**
 * Listing the subcomponent here makes it a child of whichever component installs this module, so
 * it inherits that component's bindings.
 */
@Module(subcomponents = CommonFragmentBindingModule_NotifySettingsFragment.NotifySettingsFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_NotifySettingsFragment {
  private CommonFragmentBindingModule_NotifySettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotifySettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotifySettingsFragmentSubcomponent.Factory factory);

  @CamSettingsScope
  @Subcomponent
  public interface NotifySettingsFragmentSubcomponent extends AndroidInjector<NotifySettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotifySettingsFragment> {}
  }
}
