/*
 * Supplies the Dagger injector for PaymentCardListFragment. It pairs the fragment class with a
 * factory whose subcomponent installs PaymentModule, so payment bindings become available only
 * inside that fragment's injection graph.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.other.payment_cards.PaymentCardListFragment;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentScope;

@Module(subcomponents = CommonFragmentBindingModule_PaymentCardListFragment.PaymentCardListFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_PaymentCardListFragment {
  private CommonFragmentBindingModule_PaymentCardListFragment() {}

  /**
   * Binds narrows the concrete factory to the wildcard type the map holds, and no instance of the
   * module is needed for this.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentCardListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentCardListFragmentSubcomponent.Factory factory);

  @PaymentScope
  @Subcomponent(modules = PaymentModule.class)
  public interface PaymentCardListFragmentSubcomponent extends AndroidInjector<PaymentCardListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentCardListFragment> {}
  }
}
