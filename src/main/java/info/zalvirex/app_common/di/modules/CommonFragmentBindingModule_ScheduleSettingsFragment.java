/*
 * Wires ScheduleSettingsFragment into Dagger's class-keyed injector map. A CamSettingsScope
 * subcomponent is created for each injection, with the fragment instance bound.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope;
import info.zalvirex.app_common.presentation.settings.schedule.ScheduleSettingsFragment;

@Module(subcomponents = CommonFragmentBindingModule_ScheduleSettingsFragment.ScheduleSettingsFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_ScheduleSettingsFragment {
  private CommonFragmentBindingModule_ScheduleSettingsFragment() {}

  /**
   * The wildcard factory type lets fragments of different classes share one map, and the ClassKey
   * entry keeps this binding tied to ScheduleSettingsFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ScheduleSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScheduleSettingsFragmentSubcomponent.Factory factory);

  @CamSettingsScope
  @Subcomponent
  public interface ScheduleSettingsFragmentSubcomponent extends AndroidInjector<ScheduleSettingsFragment> {
    /**
     * Dagger implements this factory, and its create method takes the fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleSettingsFragment> {}
  }
}
