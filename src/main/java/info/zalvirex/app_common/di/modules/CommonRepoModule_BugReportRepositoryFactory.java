/*
 * Builds an IBugReportRepository by handing a bug-report API and an IUserRepository, both from
 * providers, to CommonRepoModule.bugReportRepository. get() resolves both providers on each call
 * and delegates to the static bugReportRepository. create() just calls the constructor, and no
 * result is stored.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;

import info.zalvirex.app_data.repositories.rest.api.IBugReportApi;
import info.zalvirex.app_domain.bugreport.IBugReportRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class CommonRepoModule_BugReportRepositoryFactory
    implements Factory<IBugReportRepository> {
  private final CommonRepoModule module;

  private final Provider<IBugReportApi> restApiProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public CommonRepoModule_BugReportRepositoryFactory(
      CommonRepoModule module,
      Provider<IBugReportApi> restApiProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IBugReportRepository get() {
    // The API provider is resolved before the user repository provider, because arguments are
    // evaluated left to right.
    return bugReportRepository(module, restApiProvider.get(), userRepositoryProvider.get());
  }

  public static CommonRepoModule_BugReportRepositoryFactory create(
      CommonRepoModule module,
      Provider<IBugReportApi> restApiProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new CommonRepoModule_BugReportRepositoryFactory(
        module, restApiProvider, userRepositoryProvider);
  }

  public static IBugReportRepository bugReportRepository(
      CommonRepoModule instance, IBugReportApi restApi, IUserRepository userRepository) {
    // This path has no checkNotNullFromProvides, so a null from the module method is returned
    // unchanged to whoever asked for the repository.
    return instance.bugReportRepository(restApi, userRepository);
  }
}
