/*
 * Builds an IGroupRestApi by passing an IRestClient, taken from its Provider, to
 * CommonRestModule.groupRestApi. get() resolves the client and calls the static groupRestApi,
 * which also accepts a ready client. No instance is kept.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IGroupRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class CommonRestModule_GroupRestApiFactory
    implements Factory<IGroupRestApi> {
  private final CommonRestModule module;

  private final Provider<IRestClient> restClientProvider;

  public CommonRestModule_GroupRestApiFactory(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IGroupRestApi get() {
    // The rest client provider is resolved afresh on each get().
    return groupRestApi(module, restClientProvider.get());
  }

  public static CommonRestModule_GroupRestApiFactory create(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    return new CommonRestModule_GroupRestApiFactory(module, restClientProvider);
  }

  public static IGroupRestApi groupRestApi(
      CommonRestModule instance, IRestClient restClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.groupRestApi(restClient));
  }
}
