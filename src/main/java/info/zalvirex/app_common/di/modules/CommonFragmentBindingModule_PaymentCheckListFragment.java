/*
 * Gives PaymentCheckListFragment a Dagger injector. Its class keys a factory for a PaymentScope
 * subcomponent that, unlike the payment fragments that install PaymentModule, adds no module and
 * relies on inherited bindings.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.payment.check.list.PaymentCheckListFragment;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentScope;

@Module(subcomponents = CommonFragmentBindingModule_PaymentCheckListFragment.PaymentCheckListFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_PaymentCheckListFragment {
  private CommonFragmentBindingModule_PaymentCheckListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentCheckListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentCheckListFragmentSubcomponent.Factory factory);

  /**
   * Since this subcomponent adds no module, anything the fragment injects that PaymentModule would
   * provide must be bound by an ancestor.
   */
  @PaymentScope
  @Subcomponent
  public interface PaymentCheckListFragmentSubcomponent extends AndroidInjector<PaymentCheckListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentCheckListFragment> {}
  }
}
