/*
 * Registers the injector for RecordListFragment. Dagger maps the fragment class to this factory,
 * builds a CamSettingsScope subcomponent for each injection, and injects the fragment from
 * inherited bindings.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.records.RecordListFragment;
import info.zalvirex.app_common.presentation.settings.di.CamSettingsScope;

@Module(subcomponents = CommonFragmentBindingModule_RecordListFragment.RecordListFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_RecordListFragment {
  /**
   * The private constructor blocks instantiation, and Dagger uses the abstract binding without an
   * instance.
   */
  private CommonFragmentBindingModule_RecordListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RecordListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordListFragmentSubcomponent.Factory factory);

  @CamSettingsScope
  @Subcomponent
  public interface RecordListFragmentSubcomponent extends AndroidInjector<RecordListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordListFragment> {}
  }
}
