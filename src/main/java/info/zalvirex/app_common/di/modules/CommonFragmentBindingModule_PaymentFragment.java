/*
 * Registers PaymentFragment with Dagger's class-keyed injector map. Its subcomponent installs
 * PaymentModule under PaymentScope, so scoped payment objects are built once per injected
 * fragment.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.payment.PaymentFragment;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentScope;

@Module(subcomponents = CommonFragmentBindingModule_PaymentFragment.PaymentFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_PaymentFragment {
  private CommonFragmentBindingModule_PaymentFragment() {}

  /**
   * When the fragment asks to be injected, the map entry for its class supplies this factory,
   * which creates the subcomponent with the fragment bound as an instance.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentFragmentSubcomponent.Factory factory);

  @PaymentScope
  @Subcomponent(modules = PaymentModule.class)
  public interface PaymentFragmentSubcomponent extends AndroidInjector<PaymentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentFragment> {}
  }
}
