/*
 * Builds PaymentCardListPresenter objects from three providers: billing repository, user
 * repository and PaymentUtils. create and the public constructor only store the providers. get
 * resolves all three at call time and passes the results to newInstance, the one place that calls
 * the presenter constructor. The factory keeps no instance, so two get calls yield two presenters.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards;

import dagger.internal.Factory;

import info.zalvirex.app_common.presentation.main.payment.PaymentUtils;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class PaymentCardListPresenter_Factory implements Factory<PaymentCardListPresenter> {
  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<PaymentUtils> paymentUtilsProvider;

  public PaymentCardListPresenter_Factory(
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<PaymentUtils> paymentUtilsProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.paymentUtilsProvider = paymentUtilsProvider;
  }

  @Override
  public PaymentCardListPresenter get() {
    // Providers are queried in argument order, billing then user then utils; if one throws, the
    // exception propagates and no presenter is built.
    return newInstance(
        billingRepositoryProvider.get(), userRepositoryProvider.get(), paymentUtilsProvider.get());
  }

  public static PaymentCardListPresenter_Factory create(
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<PaymentUtils> paymentUtilsProvider) {
    return new PaymentCardListPresenter_Factory(
        billingRepositoryProvider, userRepositoryProvider, paymentUtilsProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a presenter without any
   * Provider; the argument order matches the constructor.
   */
  public static PaymentCardListPresenter newInstance(
      IBillingRepository billingRepository, IUserRepository userRepository, PaymentUtils paymentUtils) {
    return new PaymentCardListPresenter(billingRepository, userRepository, paymentUtils);
  }
}
