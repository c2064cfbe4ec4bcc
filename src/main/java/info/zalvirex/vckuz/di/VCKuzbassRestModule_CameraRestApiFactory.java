/*
 * Supplies ICameraRestApi from the held module's cameraRestApi method, which receives both an
 * IRestClient and the AppUrls. get() resolves the rest client first and the AppUrls second, then
 * calls the module. Neither value nor the result is kept between calls.
 */
package info.zalvirex.vckuz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.app.AppUrls;
import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class VCKuzbassRestModule_CameraRestApiFactory implements Factory<ICameraRestApi> {
  private final VCKuzbassRestModule module;

  private final Provider<IRestClient> restClientProvider;

  private final Provider<AppUrls> appUrlsProvider;

  public VCKuzbassRestModule_CameraRestApiFactory(
      VCKuzbassRestModule module, Provider<IRestClient> restClientProvider, Provider<AppUrls> appUrlsProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
    this.appUrlsProvider = appUrlsProvider;
  }

  @Override
  public ICameraRestApi get() {
    // The providers are queried left to right, so a failure in the rest-client provider stops
    // resolution before AppUrls is requested.
    return cameraRestApi(module, restClientProvider.get(), appUrlsProvider.get());
  }

  public static VCKuzbassRestModule_CameraRestApiFactory create(
      VCKuzbassRestModule module, Provider<IRestClient> restClientProvider, Provider<AppUrls> appUrlsProvider) {
    return new VCKuzbassRestModule_CameraRestApiFactory(module, restClientProvider, appUrlsProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. A null returned by the module is
   * rejected with an exception rather than passed on.
   */
  public static ICameraRestApi cameraRestApi(VCKuzbassRestModule instance, IRestClient restClient, AppUrls appUrls) {
    return Preconditions.checkNotNullFromProvides(instance.cameraRestApi(restClient, appUrls));
  }
}
