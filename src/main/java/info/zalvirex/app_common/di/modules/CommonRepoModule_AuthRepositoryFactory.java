/*
 * Builds an IAuthRepository by giving CommonRepoModule.authRepository a user local storage, an
 * auth REST API and a general storage, each pulled from its Provider. get() resolves the three
 * providers and then calls the static authRepository, which callers can also use directly with
 * ready objects. create() is a plain constructor call. No result is kept between calls.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IAuthRestApi;
import info.zalvirex.app_domain.auth.IAuthRepository;
import info.zalvirex.app_domain.common.IStorage;
import info.zalvirex.app_domain.user.IUserLocalStorage;

import javax.inject.Provider;

public final class CommonRepoModule_AuthRepositoryFactory implements Factory<IAuthRepository> {
  /**
   * The module is held as an instance because authRepository is an instance method on it; a null
   * module is accepted here and fails only when get() runs.
   */
  private final CommonRepoModule module;

  private final Provider<IUserLocalStorage> localStorageProvider;

  private final Provider<IAuthRestApi> restApiProvider;

  private final Provider<IStorage> storageProvider;

  public CommonRepoModule_AuthRepositoryFactory(
      CommonRepoModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IAuthRestApi> restApiProvider,
      Provider<IStorage> storageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.restApiProvider = restApiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IAuthRepository get() {
    // The providers are resolved left to right (local storage, REST API, storage) before the
    // module sees any of them.
    return authRepository(
        module, localStorageProvider.get(), restApiProvider.get(), storageProvider.get());
  }

  public static CommonRepoModule_AuthRepositoryFactory create(
      CommonRepoModule module,
      Provider<IUserLocalStorage> localStorageProvider,
      Provider<IAuthRestApi> restApiProvider,
      Provider<IStorage> storageProvider) {
    return new CommonRepoModule_AuthRepositoryFactory(
        module, localStorageProvider, restApiProvider, storageProvider);
  }

  public static IAuthRepository authRepository(
      CommonRepoModule instance,
      IUserLocalStorage localStorage,
      IAuthRestApi restApi,
      IStorage storage) {
    // A null from the module method raises a NullPointerException at this point rather than being
    // handed on.
    return Preconditions.checkNotNullFromProvides(
        instance.authRepository(localStorage, restApi, storage));
  }
}
