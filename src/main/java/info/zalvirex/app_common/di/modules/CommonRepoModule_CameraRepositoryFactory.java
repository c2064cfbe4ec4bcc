/*
 * Builds an ICameraRepository by passing a camera REST API and an IStorage, each from its
 * Provider, to CommonRepoModule.cameraRepository. get() resolves both and calls the static
 * cameraRepository, which callers can also use directly. create() wraps the constructor, and
 * nothing is cached between calls.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi;
import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.common.IStorage;

import javax.inject.Provider;

public final class CommonRepoModule_CameraRepositoryFactory
    implements Factory<ICameraRepository> {
  private final CommonRepoModule module;

  private final Provider<ICameraRestApi> restApiProvider;

  private final Provider<IStorage> storageProvider;

  public CommonRepoModule_CameraRepositoryFactory(
      CommonRepoModule module,
      Provider<ICameraRestApi> restApiProvider,
      Provider<IStorage> storageProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ICameraRepository get() {
    // Providers are asked in argument order: the REST API first, then the storage.
    return cameraRepository(module, restApiProvider.get(), storageProvider.get());
  }

  public static CommonRepoModule_CameraRepositoryFactory create(
      CommonRepoModule module,
      Provider<ICameraRestApi> restApiProvider,
      Provider<IStorage> storageProvider) {
    return new CommonRepoModule_CameraRepositoryFactory(module, restApiProvider, storageProvider);
  }

  public static ICameraRepository cameraRepository(
      CommonRepoModule instance, ICameraRestApi restApi, IStorage storage) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.cameraRepository(restApi, storage));
  }
}
