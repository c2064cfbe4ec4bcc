/*
 * Produces StatusCameraBillingPresenter instances. The factory keeps one IBillingRepository
 * provider and resolves it only inside get, then passes the repository to newInstance, which calls
 * the presenter constructor. A new presenter is returned on every call.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management.status_change;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;

import javax.inject.Provider;

public final class StatusCameraBillingPresenter_Factory implements Factory<StatusCameraBillingPresenter> {
  private final Provider<IBillingRepository> billingRepositoryProvider;

  public StatusCameraBillingPresenter_Factory(
      Provider<IBillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public StatusCameraBillingPresenter get() {
    // The provider is asked once per get, so whether presenters share one repository depends on
    // that provider's scope.
    return newInstance(
        billingRepositoryProvider.get());
  }

  public static StatusCameraBillingPresenter_Factory create(
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new StatusCameraBillingPresenter_Factory(billingRepositoryProvider);
  }

  /**
   * Builds a presenter from a repository the caller already holds, with no provider involved.
   */
  public static StatusCameraBillingPresenter newInstance(IBillingRepository billingRepository) {
    return new StatusCameraBillingPresenter(billingRepository);
  }
}
