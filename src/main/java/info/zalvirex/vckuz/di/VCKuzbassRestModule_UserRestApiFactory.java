/*
 * Supplies IUserRestApi by calling the held module's userRestApi method with an IRestClient
 * resolved from its provider. Each get() produces the result anew, since this factory stores
 * nothing but the module and the provider.
 */
package info.zalvirex.vckuz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IUserRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class VCKuzbassRestModule_UserRestApiFactory implements Factory<IUserRestApi> {
  private final VCKuzbassRestModule module;

  private final Provider<IRestClient> restClientProvider;

  public VCKuzbassRestModule_UserRestApiFactory(
      VCKuzbassRestModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IUserRestApi get() {
    // The rest client is requested on every call, so whether calls share one client depends on
    // that provider's scope.
    return userRestApi(module, restClientProvider.get());
  }

  public static VCKuzbassRestModule_UserRestApiFactory create(
      VCKuzbassRestModule module, Provider<IRestClient> restClientProvider) {
    return new VCKuzbassRestModule_UserRestApiFactory(module, restClientProvider);
  }

  /**
   * Usable with an existing client and no providers; a null result from the module method becomes
   * an exception instead of a null injected value.
   */
  public static IUserRestApi userRestApi(VCKuzbassRestModule instance, IRestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.userRestApi(restClient));
  }
}
