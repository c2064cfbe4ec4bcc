/*
 * Supplies a ChoicePaymentTariffFragment with its dependencies after construction. injectMembers
 * draws the Android injector and the tariff presenter from the two stored providers each time it
 * runs and assigns them in that order, the first through the base fragment's helper, the second
 * straight into the fragment's presenter field.
 */
package info.zalvirex.app_common.presentation.main.payment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import info.zalvirex.app_common.presentation.common.fragments.ABaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ChoicePaymentTariffFragment_MembersInjector implements MembersInjector<ChoicePaymentTariffFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ChoicePaymentTariffPresenter> presenterProvider;

  public ChoicePaymentTariffFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChoicePaymentTariffPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChoicePaymentTariffFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChoicePaymentTariffPresenter> presenterProvider) {
    return new ChoicePaymentTariffFragment_MembersInjector(androidInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChoicePaymentTariffFragment instance) {
    // The shared base helper handles the inherited field, so the injector is set the same way as
    // on the other fragments.
    ABaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChoicePaymentTariffFragment instance,
      ChoicePaymentTariffPresenter presenter) {
    // The direct assignment requires presenter to be non-private and overwrites any earlier value.
    instance.presenter = presenter;
  }
}
