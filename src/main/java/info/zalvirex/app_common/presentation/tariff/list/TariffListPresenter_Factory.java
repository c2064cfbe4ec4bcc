/*
 * Builds TariffListPresenter objects from an IBillingRepository. get() asks the provider for a
 * repository and passes it to newInstance, which calls the constructor. Nothing is cached here, so
 * every get() returns a new presenter.
 */
package info.zalvirex.app_common.presentation.tariff.list;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;

import javax.inject.Provider;

public final class TariffListPresenter_Factory implements Factory<TariffListPresenter> {
  private final Provider<IBillingRepository> repositoryProvider;

  public TariffListPresenter_Factory(Provider<IBillingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TariffListPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static TariffListPresenter_Factory create(
      Provider<IBillingRepository> repositoryProvider) {
    return new TariffListPresenter_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build a presenter without any provider; the
   * argument goes straight to the constructor unchecked.
   */
  public static TariffListPresenter newInstance(IBillingRepository repository) {
    return new TariffListPresenter(repository);
  }
}
