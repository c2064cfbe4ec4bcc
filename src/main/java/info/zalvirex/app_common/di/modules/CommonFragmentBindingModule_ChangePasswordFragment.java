/*
 * Wires ChangePasswordFragment into dagger-android. The class-keyed binding lets an injection
 * request find this file's factory, which creates a @ChangePasswordScope subcomponent and injects
 * the fragment with it.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.other.change_password.ChangePasswordFragment;
import info.zalvirex.app_common.presentation.main.other.change_password.di.ChangePasswordScope;

/**
 * Dagger module for {@link ChangePasswordFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_ChangePasswordFragment {
  private CommonFragmentBindingModule_ChangePasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  @ChangePasswordScope
  public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
    /**
     * create(fragment) also binds the fragment itself, so it can be injected within this
     * subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
  }
}
