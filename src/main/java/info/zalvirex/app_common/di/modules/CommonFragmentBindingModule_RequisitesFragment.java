/*
 * Makes RequisitesFragment injectable through a subcomponent that Dagger's injector map finds by
 * the fragment's class. It uses AddCameraScope, the same scope several add-camera fragments use
 * here.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites.RequisitesFragment;

@Module(subcomponents = CommonFragmentBindingModule_RequisitesFragment.RequisitesFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_RequisitesFragment {
  private CommonFragmentBindingModule_RequisitesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RequisitesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequisitesFragmentSubcomponent.Factory factory);

  /**
   * Sharing the scope annotation does not share instances, because each fragment's subcomponent
   * holds its own scoped objects.
   */
  @AddCameraScope
  @Subcomponent
  public interface RequisitesFragmentSubcomponent extends AndroidInjector<RequisitesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequisitesFragment> {}
  }
}
