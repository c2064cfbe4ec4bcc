/*
 * Builds RequestBillPresenter instances for Dagger from three providers: the feedback repository,
 * the billing repository and the app configuration. create() only wraps the providers, so no
 * dependency is resolved until get() runs. get() resolves all three and passes them to
 * newInstance, which calls the constructor directly.
 */
package info.zalvirex.app_common.presentation.main.payment.bill;

import dagger.internal.Factory;

import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.feedback.IFeedBackRepository;

import javax.inject.Provider;

public final class RequestBillPresenter_Factory implements Factory<RequestBillPresenter> {
  private final Provider<IFeedBackRepository> feedBackRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public RequestBillPresenter_Factory(Provider<IFeedBackRepository> feedBackRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.feedBackRepositoryProvider = feedBackRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  /**
   * Nothing is cached here. Each call yields a distinct presenter and pulls one value from every
   * provider, in the order the constructor takes them.
   */
  @Override
  public RequestBillPresenter get() {
    return newInstance(feedBackRepositoryProvider.get(), billingRepositoryProvider.get(), appConfigurationProvider.get());
  }

  public static RequestBillPresenter_Factory create(
      Provider<IFeedBackRepository> feedBackRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new RequestBillPresenter_Factory(feedBackRepositoryProvider, billingRepositoryProvider, appConfigurationProvider);
  }

  /**
   * This static entry point builds the presenter from dependencies that are already resolved,
   * without needing a factory instance.
   */
  public static RequestBillPresenter newInstance(IFeedBackRepository feedBackRepository,
      IBillingRepository billingRepository, AppConfiguration appConfiguration) {
    return new RequestBillPresenter(feedBackRepository, billingRepository, appConfiguration);
  }
}
