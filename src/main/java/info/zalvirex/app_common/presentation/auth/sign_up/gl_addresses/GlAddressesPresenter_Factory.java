/*
 * Builds a GlAddressesPresenter from a billing repository. The get method reads the provider on
 * every call and passes the result to newInstance, which is the only place here that calls the
 * presenter's constructor.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;

import javax.inject.Provider;

public final class GlAddressesPresenter_Factory implements Factory<GlAddressesPresenter> {
  private final Provider<IBillingRepository> billingRepositoryProvider;

  public GlAddressesPresenter_Factory(Provider<IBillingRepository> billingRepositoryProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public GlAddressesPresenter get() {
    return newInstance(billingRepositoryProvider.get());
  }

  public static GlAddressesPresenter_Factory create(
      Provider<IBillingRepository> billingRepositoryProvider) {
    return new GlAddressesPresenter_Factory(billingRepositoryProvider);
  }

  /**
   * Takes an already-resolved repository and does no null check of its own before constructing the
   * presenter.
   */
  public static GlAddressesPresenter newInstance(IBillingRepository billingRepository) {
    return new GlAddressesPresenter(billingRepository);
  }
}
