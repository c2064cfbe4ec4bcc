/*
 * Exposes PaymentModule's providePaymentUtils method as a Dagger Factory for PaymentUtils. The
 * module instance and the providers for the user and billing repositories are stored once. Each
 * get() resolves both repositories and routes them through the static helper, which invokes the
 * module and verifies that the result is not null.
 */
package info.zalvirex.app_common.presentation.main.payment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.presentation.main.payment.PaymentUtils;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentUtilsFactory implements Factory<PaymentUtils> {
  private final PaymentModule module;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  public PaymentModule_ProvidePaymentUtilsFactory(PaymentModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PaymentUtils get() {
    // The repositories are resolved in the order the module method takes them, user first and then
    // billing, on every call.
    return providePaymentUtils(module, userRepositoryProvider.get(), billingRepositoryProvider.get());
  }

  public static PaymentModule_ProvidePaymentUtilsFactory create(PaymentModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new PaymentModule_ProvidePaymentUtilsFactory(module, userRepositoryProvider, billingRepositoryProvider);
  }

  public static PaymentUtils providePaymentUtils(PaymentModule instance,
      IUserRepository userRepository, IBillingRepository billingRepository) {
    // A null from providePaymentUtils makes checkNotNullFromProvides throw a NullPointerException
    // at this point.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentUtils(userRepository, billingRepository));
  }
}
