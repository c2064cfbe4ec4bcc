/*
 * Builds a TariffDetailPresenter from a billing repository and a user repository. get() takes one
 * value from each stored provider, billing first, and passes them to newInstance. newInstance
 * calls the presenter's constructor in that same order.
 */
package info.zalvirex.app_common.presentation.tariff.detail;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class TariffDetailPresenter_Factory implements Factory<TariffDetailPresenter> {
  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public TariffDetailPresenter_Factory(
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TariffDetailPresenter get() {
    // Both repositories are resolved on each call, and each call builds a new presenter. The
    // argument order follows the constructor: billing, then user.
    return newInstance(
        billingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Stores the two providers without resolving them. The billing repository provider comes first.
   */
  public static TariffDetailPresenter_Factory create(
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new TariffDetailPresenter_Factory(billingRepositoryProvider, userRepositoryProvider);
  }

  /** Proxies {@link TariffDetailPresenter#TariffDetailPresenter(IBillingRepository, IUserRepository)}. */
  public static TariffDetailPresenter newInstance(
      IBillingRepository billingRepository, IUserRepository userRepository) {
    return new TariffDetailPresenter(billingRepository, userRepository);
  }
}
