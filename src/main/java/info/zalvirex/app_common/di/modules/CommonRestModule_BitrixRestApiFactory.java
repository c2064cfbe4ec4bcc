/*
 * Builds an IBitrixRestApi by passing an IRestClient, taken from its Provider, to
 * CommonRestModule.bitrixRestApi. get() resolves the client and calls the static bitrixRestApi.
 * create() wraps the constructor, and nothing is cached between calls.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;

import info.zalvirex.app_data.repositories.rest.api.IBitrixRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class CommonRestModule_BitrixRestApiFactory
    implements Factory<IBitrixRestApi> {
  private final CommonRestModule module;

  private final Provider<IRestClient> restClientProvider;

  public CommonRestModule_BitrixRestApiFactory(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IBitrixRestApi get() {
    return bitrixRestApi(module, restClientProvider.get());
  }

  public static CommonRestModule_BitrixRestApiFactory create(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    return new CommonRestModule_BitrixRestApiFactory(module, restClientProvider);
  }

  public static IBitrixRestApi bitrixRestApi(
      CommonRestModule instance, IRestClient restClient) {
    // There is no checkNotNullFromProvides on this path, so a null from the module method is
    // returned as is to the requester.
    return instance.bitrixRestApi(restClient);
  }
}
