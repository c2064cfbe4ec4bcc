/*
 * Registers RestorePasswordFragment for Dagger injection under AuthScope. The fragment class keys
 * a factory whose subcomponent has no modules and takes its bindings from the parent component.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.auth.di.AuthScope;
import info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment;

@Module(subcomponents = CommonFragmentBindingModule_RestorePasswordFragment.RestorePasswordFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_RestorePasswordFragment {
  private CommonFragmentBindingModule_RestorePasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RestorePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RestorePasswordFragmentSubcomponent.Factory factory);

  /**
   * The parent component may not itself carry AuthScope, since Dagger forbids a subcomponent from
   * reusing an ancestor's scope.
   */
  @AuthScope
  @Subcomponent
  public interface RestorePasswordFragmentSubcomponent extends AndroidInjector<RestorePasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RestorePasswordFragment> {}
  }
}
