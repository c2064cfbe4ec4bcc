/*
 * Creates PaymentUtils objects from a user repository provider and a billing repository provider.
 * get resolves both and passes them to newInstance, which calls the constructor, so each get
 * builds a separate PaymentUtils. The resulting type is what the payment and card-list presenter
 * factories request through their paymentUtilsProvider.
 */
package info.zalvirex.app_common.presentation.main.payment;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class PaymentUtils_Factory implements Factory<PaymentUtils> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  public PaymentUtils_Factory(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public PaymentUtils get() {
    // User repository is resolved before billing, matching the constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), billingRepositoryProvider.get());
  }

  public static PaymentUtils_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new PaymentUtils_Factory(userRepositoryProvider, billingRepositoryProvider);
  }

  /**
   * Builds PaymentUtils straight from two ready repositories, with no provider involved.
   */
  public static PaymentUtils newInstance(
      IUserRepository userRepository, IBillingRepository billingRepository) {
    return new PaymentUtils(userRepository, billingRepository);
  }
}
