/*
 * Supplies an IBitrixRepository for Dagger. It passes a resolved IBitrixRestApi to
 * CameraListModule.provideBitrixRepository. get resolves the REST API provider on every call and
 * delegates to the static helper, which the graph may also call directly.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.di;

import dagger.internal.Factory;

import info.zalvirex.app_data.repositories.rest.api.IBitrixRestApi;
import info.zalvirex.app_domain.feedback.IBitrixRepository;

import javax.inject.Provider;

public final class CameraListModule_ProvideBitrixRepositoryFactory implements Factory<IBitrixRepository> {
  private final CameraListModule module;

  private final Provider<IBitrixRestApi> restApiProvider;

  public CameraListModule_ProvideBitrixRepositoryFactory(CameraListModule module,
      Provider<IBitrixRestApi> restApiProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
  }

  @Override
  public IBitrixRepository get() {
    return provideBitrixRepository(module, restApiProvider.get());
  }

  public static CameraListModule_ProvideBitrixRepositoryFactory create(CameraListModule module,
      Provider<IBitrixRestApi> restApiProvider) {
    return new CameraListModule_ProvideBitrixRepositoryFactory(module, restApiProvider);
  }

  /**
   * This helper returns the module's result without a null check. A null repository from the
   * module therefore passes through as null.
   */
  public static IBitrixRepository provideBitrixRepository(CameraListModule instance,
      IBitrixRestApi restApi) {
    return instance.provideBitrixRepository(restApi);
  }
}
