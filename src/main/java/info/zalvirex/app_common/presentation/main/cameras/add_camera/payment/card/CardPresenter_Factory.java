/*
 * Builds CardPresenter instances from three dependencies, a user repository, a billing repository
 * and PaymentUtils, each held behind its own provider. get resolves all three at call time and
 * forwards them to newInstance, which is also usable on its own when the dependencies are already
 * available.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card;

import dagger.internal.Factory;

import info.zalvirex.app_common.presentation.main.payment.PaymentUtils;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class CardPresenter_Factory implements Factory<CardPresenter> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<PaymentUtils> paymentUtilsProvider;

  public CardPresenter_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<PaymentUtils> paymentUtilsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.paymentUtilsProvider = paymentUtilsProvider;
  }

  @Override
  public CardPresenter get() {
    // Java evaluates the arguments left to right, so the user repository is requested first, then
    // billing, then PaymentUtils; this order matches the constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), billingRepositoryProvider.get(), paymentUtilsProvider.get());
  }

  public static CardPresenter_Factory create(Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<PaymentUtils> paymentUtilsProvider) {
    return new CardPresenter_Factory(userRepositoryProvider, billingRepositoryProvider, paymentUtilsProvider);
  }

  /**
   * Constructs a new CardPresenter on every call without checking its arguments; any null
   * dependency reaches the constructor unchanged.
   */
  public static CardPresenter newInstance(IUserRepository userRepository,
      IBillingRepository billingRepository, PaymentUtils paymentUtils) {
    return new CardPresenter(userRepository, billingRepository, paymentUtils);
  }
}
