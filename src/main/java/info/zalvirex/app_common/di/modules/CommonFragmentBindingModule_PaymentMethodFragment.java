/*
 * Makes PaymentMethodFragment injectable through an AddCameraScope subcomponent that the
 * class-keyed injector map reaches by the fragment's class. No module is installed, so all
 * bindings come from the parent component.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.cameras.add_camera.di.AddCameraScope;
import info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.PaymentMethodFragment;

@Module(subcomponents = CommonFragmentBindingModule_PaymentMethodFragment.PaymentMethodFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_PaymentMethodFragment {
  private CommonFragmentBindingModule_PaymentMethodFragment() {}

  /**
   * Injecting a fragment class that has no entry in this map fails at run time, so each injectable
   * fragment needs one such binding.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentMethodFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentMethodFragmentSubcomponent.Factory factory);

  @AddCameraScope
  @Subcomponent
  public interface PaymentMethodFragmentSubcomponent extends AndroidInjector<PaymentMethodFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentMethodFragment> {}
  }
}
