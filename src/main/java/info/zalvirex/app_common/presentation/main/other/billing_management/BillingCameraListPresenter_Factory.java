/*
 * Produces BillingCameraListPresenter instances from a single IBillingRepository provider. get
 * resolves the repository and passes it to newInstance, which calls the presenter constructor.
 * Each call creates a new presenter.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;

import javax.inject.Provider;

public final class BillingCameraListPresenter_Factory implements Factory<BillingCameraListPresenter> {
  private final Provider<IBillingRepository> billingRepositoryProvider;

  public BillingCameraListPresenter_Factory(Provider<IBillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public BillingCameraListPresenter get() {
    // The repository is fetched on each get, not when the factory is built, so the provider is
    // only asked once a presenter is wanted.
    return newInstance(
        billingRepositoryProvider.get());
  }

  public static BillingCameraListPresenter_Factory create(
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new BillingCameraListPresenter_Factory(billingRepositoryProvider);
  }

  /**
   * Builds a presenter straight from a repository that is already available, with no provider
   * involved.
   */
  public static BillingCameraListPresenter newInstance(IBillingRepository billingRepository) {
    return new BillingCameraListPresenter(billingRepository);
  }
}
