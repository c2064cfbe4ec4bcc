/*
 * Builds an IUserRepository from four dependencies taken from providers: a user local storage, a
 * user REST API, an IStorage and an AppConfiguration. These go to CommonRepoModule.userRepository.
 * get() resolves all four on each call and then calls the static userRepository, which accepts
 * ready objects for callers that bypass the providers. create() is a plain constructor call, and
 * no result is kept.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_data.repositories.rest.api.IUserRestApi;
import info.zalvirex.app_domain.common.IStorage;
import info.zalvirex.app_domain.user.IUserLocalStorage;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class CommonRepoModule_UserRepositoryFactory implements Factory<IUserRepository> {
  private final CommonRepoModule module;

  private final Provider<IUserLocalStorage> localStorageProvider;

  private final Provider<IUserRestApi> restApiProvider;

  private final Provider<IStorage> storageProvider;

  /**
   * Of the repository factories in this module, only this one also takes an AppConfiguration, and
   * it is the last argument to the module method.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  public CommonRepoModule_UserRepositoryFactory(
      CommonRepoModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IUserRestApi> restApiProvider,
      Provider<IStorage> storageProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.restApiProvider = restApiProvider;
    this.storageProvider = storageProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public IUserRepository get() {
    // The four providers are asked in the order shown (local storage, REST API, storage,
    // configuration), since Java evaluates arguments left to right. Any exception from one
    // provider stops the later ones from being asked.
    return userRepository(
        module,
        localStorageProvider.get(),
        restApiProvider.get(),
        storageProvider.get(),
        appConfigurationProvider.get());
  }

  public static CommonRepoModule_UserRepositoryFactory create(
      CommonRepoModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IUserRestApi> restApiProvider,
      Provider<IStorage> storageProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new CommonRepoModule_UserRepositoryFactory(
        module, localStorageProvider, restApiProvider, storageProvider, appConfigurationProvider);
  }

  public static IUserRepository userRepository(
      CommonRepoModule instance,
      IUserLocalStorage localStorage,
      IUserRestApi restApi,
      IStorage storage,
      AppConfiguration appConfiguration) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing the null on.
    return Preconditions.checkNotNullFromProvides(
        instance.userRepository(localStorage, restApi, storage, appConfiguration));
  }
}
