/*
 * Supplies a PaymentUtils by delegating to TariffModule. It holds the module plus providers for
 * the user and billing repositories. get() resolves both repositories and passes them to
 * providePaymentUtils. That method calls the module's provider method and rejects a null result.
 */
package info.zalvirex.app_common.presentation.tariff.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.presentation.main.payment.PaymentUtils;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class TariffModule_ProvidePaymentUtilsFactory implements Factory<PaymentUtils> {
  private final TariffModule module;
  private final Provider<IUserRepository> userRepositoryProvider;
  private final Provider<IBillingRepository> billingRepositoryProvider;

  public TariffModule_ProvidePaymentUtilsFactory(
      TariffModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PaymentUtils get() {
    // The user repository is resolved before the billing repository, matching the module method's
    // parameter order. Both are fetched anew on each call.
    return providePaymentUtils(
        module, userRepositoryProvider.get(), billingRepositoryProvider.get());
  }

  public static TariffModule_ProvidePaymentUtilsFactory create(
      TariffModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    // The constructor argument order is module, user provider, billing provider. The two providers
    // have different types, so mixing them up fails to compile.
    return new TariffModule_ProvidePaymentUtilsFactory(
        module, userRepositoryProvider, billingRepositoryProvider);
  }

  public static PaymentUtils providePaymentUtils(
      TariffModule module,
      IUserRepository userRepository,
      IBillingRepository billingRepository) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(
        module.providePaymentUtils(userRepository, billingRepository));
  }
}
