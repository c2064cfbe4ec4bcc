/*
 * Builds an IBannersRestApi by passing an IRestClient, taken from its Provider, to
 * CommonRestModule.bannersRestApi. get() resolves the client and calls the static bannersRestApi,
 * which callers can also use with a client they already hold. Nothing is cached.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IBannersRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class CommonRestModule_BannersRestApiFactory
    implements Factory<IBannersRestApi> {
  private final CommonRestModule module;

  private final Provider<IRestClient> restClientProvider;

  public CommonRestModule_BannersRestApiFactory(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IBannersRestApi get() {
    // The rest client provider is asked again on every get().
    return bannersRestApi(module, restClientProvider.get());
  }

  public static CommonRestModule_BannersRestApiFactory create(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    return new CommonRestModule_BannersRestApiFactory(module, restClientProvider);
  }

  public static IBannersRestApi bannersRestApi(
      CommonRestModule instance, IRestClient restClient) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bannersRestApi(restClient));
  }
}
