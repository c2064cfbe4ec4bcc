/*
 * Wires ProfileFragment into Dagger injection through a MainScope subcomponent that is registered
 * in the class-keyed factory map and has no modules of its own.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.di.MainScope;
import info.zalvirex.app_common.presentation.main.profile.ProfileFragment;

@Module(subcomponents = CommonFragmentBindingModule_ProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_ProfileFragment {
  private CommonFragmentBindingModule_ProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Factory factory);

  @MainScope
  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    /**
     * The factory's create call binds the ProfileFragment instance, so objects in this graph can
     * depend on the fragment itself.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileFragment> {}
  }
}
