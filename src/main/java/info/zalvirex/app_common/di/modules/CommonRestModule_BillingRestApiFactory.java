/*
 * Builds an IBillingRestApi by passing an IRestClient, taken from its Provider, to
 * CommonRestModule.billingRestApi. get() resolves the client and calls the static billingRestApi,
 * which also serves callers holding a client. No instance is kept.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IBillingRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class CommonRestModule_BillingRestApiFactory
    implements Factory<IBillingRestApi> {
  private final CommonRestModule module;

  private final Provider<IRestClient> restClientProvider;

  public CommonRestModule_BillingRestApiFactory(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IBillingRestApi get() {
    // The rest client provider is resolved afresh on each get().
    return billingRestApi(module, restClientProvider.get());
  }

  public static CommonRestModule_BillingRestApiFactory create(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    return new CommonRestModule_BillingRestApiFactory(module, restClientProvider);
  }

  public static IBillingRestApi billingRestApi(
      CommonRestModule instance, IRestClient restClient) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.billingRestApi(restClient));
  }
}
