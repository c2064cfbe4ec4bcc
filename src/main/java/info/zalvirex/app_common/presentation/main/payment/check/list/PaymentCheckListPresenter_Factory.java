/*
 * Builds PaymentCheckListPresenter instances for Dagger from a single billing repository provider.
 * get() resolves the repository and passes it to newInstance, which calls the constructor.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;

import javax.inject.Provider;

public final class PaymentCheckListPresenter_Factory implements Factory<PaymentCheckListPresenter> {
  private final Provider<IBillingRepository> billingRepositoryProvider;

  public PaymentCheckListPresenter_Factory(Provider<IBillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  /**
   * Every call resolves the repository anew and returns a separate presenter, since nothing is
   * cached in this factory.
   */
  @Override
  public PaymentCheckListPresenter get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static PaymentCheckListPresenter_Factory create(
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new PaymentCheckListPresenter_Factory(billingRepositoryProvider);
  }

  public static PaymentCheckListPresenter newInstance(IBillingRepository billingRepository) {
    return new PaymentCheckListPresenter(billingRepository);
  }
}
