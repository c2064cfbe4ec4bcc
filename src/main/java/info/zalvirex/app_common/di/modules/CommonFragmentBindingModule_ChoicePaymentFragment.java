/*
 * Registers ChoicePaymentTariffFragment for injection. Its class keys the factory bound here, and
 * each injection builds a separate @PaymentScope subcomponent whose bindings come from the parent
 * component.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.payment.ChoicePaymentTariffFragment;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentScope;

/**
 * Dagger module for {@link ChoicePaymentTariffFragment}.
 */
@dagger.Module(subcomponents = CommonFragmentBindingModule_ChoicePaymentFragment.ChoicePaymentTariffFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_ChoicePaymentFragment {
  private CommonFragmentBindingModule_ChoicePaymentFragment() {}

  /**
   * Each fragment class needs its own entry, because a subclass of this fragment does not match
   * this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ChoicePaymentTariffFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChoicePaymentTariffFragmentSubcomponent.Factory builder);

  @Subcomponent
  @PaymentScope
  public interface ChoicePaymentTariffFragmentSubcomponent
      extends AndroidInjector<ChoicePaymentTariffFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChoicePaymentTariffFragment> {}
  }
}
