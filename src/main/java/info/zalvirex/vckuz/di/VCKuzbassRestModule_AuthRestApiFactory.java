/*
 * Supplies IAuthRestApi by calling the held module's authRestApi method with an IRestClient
 * obtained from its provider. Each get() repeats that call; any reuse of one API object has to
 * come from how this factory is wired.
 */
package info.zalvirex.vckuz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IAuthRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class VCKuzbassRestModule_AuthRestApiFactory implements Factory<IAuthRestApi> {
  private final VCKuzbassRestModule module;

  private final Provider<IRestClient> restClientProvider;

  public VCKuzbassRestModule_AuthRestApiFactory(
      VCKuzbassRestModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IAuthRestApi get() {
    // The rest client is resolved fresh on every call and is not stored in this factory.
    return authRestApi(module, restClientProvider.get());
  }

  public static VCKuzbassRestModule_AuthRestApiFactory create(
      VCKuzbassRestModule module, Provider<IRestClient> restClientProvider) {
    return new VCKuzbassRestModule_AuthRestApiFactory(module, restClientProvider);
  }

  /**
   * Lets callers build the API from an existing client without providers; checkNotNullFromProvides
   * turns a null result from the module into an immediate exception.
   */
  public static IAuthRestApi authRestApi(VCKuzbassRestModule instance, IRestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.authRestApi(restClient));
  }
}
