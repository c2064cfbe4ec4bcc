/*
 * Creates a BugReportPresenter from three dependencies: key-value storage, the bug report
 * repository and the app configuration. Each dependency comes from its own Provider. The get
 * method resolves all three on every call, so a new presenter is built each time unless the
 * providers themselves return shared instances. The static newInstance is the single point that
 * calls the constructor.
 */
package info.zalvirex.app_common.presentation.bugshaker;

import dagger.internal.Factory;

import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_domain.bugreport.IBugReportRepository;
import info.zalvirex.app_domain.common.IStorage;

import javax.inject.Provider;

public final class BugReportPresenter_Factory implements Factory<BugReportPresenter> {
  private final Provider<IStorage> storageProvider;

  private final Provider<IBugReportRepository> repositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public BugReportPresenter_Factory(
      Provider<IStorage> storageProvider,
      Provider<IBugReportRepository> repositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public BugReportPresenter get() {
    // The providers are read in the order storage, repository, configuration, and the results are
    // handed positionally to newInstance.
    return newInstance(
        storageProvider.get(), repositoryProvider.get(), appConfigurationProvider.get());
  }

  public static BugReportPresenter_Factory create(
      Provider<IStorage> storageProvider,
      Provider<IBugReportRepository> repositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new BugReportPresenter_Factory(
        storageProvider, repositoryProvider, appConfigurationProvider);
  }

  public static BugReportPresenter newInstance(
      IStorage storage,
      IBugReportRepository repository,
      AppConfiguration appConfiguration) {
    // The parameter order here must match BugReportPresenter's constructor: storage, then
    // repository, then configuration.
    return new BugReportPresenter(storage, repository, appConfiguration);
  }
}
