/*
 * Builds an IBannersRepository from an IBannersRestApi by passing it to
 * CommonRepoModule.bannersRepository. Each get() resolves the REST API provider once and then
 * delegates to the static method, which also serves callers holding an API object. Nothing is
 * cached.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IBannersRestApi;
import info.zalvirex.app_domain.banners.IBannersRepository;

import javax.inject.Provider;

public final class CommonRepoModule_BannersRepositoryFactory
    implements Factory<IBannersRepository> {
  private final CommonRepoModule module;

  private final Provider<IBannersRestApi> restApiProvider;

  public CommonRepoModule_BannersRepositoryFactory(
      CommonRepoModule module, Provider<IBannersRestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IBannersRepository get() {
    return bannersRepository(module, restApiProvider.get());
  }

  public static CommonRepoModule_BannersRepositoryFactory create(
      CommonRepoModule module, Provider<IBannersRestApi> restApiProvider) {
    return new CommonRepoModule_BannersRepositoryFactory(module, restApiProvider);
  }

  public static IBannersRepository bannersRepository(
      CommonRepoModule instance, IBannersRestApi restApi) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bannersRepository(restApi));
  }
}
