/*
 * Supplies IRefreshTokenAPI by passing an OkHttpClient, a Gson and the AppUrls to the held
 * module's refreshTokenAPI method. Unlike the auth, user and camera APIs in this package, which
 * are built from an IRestClient, this one receives the HTTP client and JSON converter directly.
 * get() resolves all three providers on every call and caches nothing.
 */
package info.zalvirex.vckuz.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.app.AppUrls;
import info.zalvirex.app_common.domain.common.rest.IRefreshTokenAPI;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class VCKuzbassRestModule_RefreshTokenAPIFactory implements Factory<IRefreshTokenAPI> {
  private final VCKuzbassRestModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppUrls> appUrlsProvider;

  public VCKuzbassRestModule_RefreshTokenAPIFactory(
      VCKuzbassRestModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<AppUrls> appUrlsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.appUrlsProvider = appUrlsProvider;
  }

  @Override
  public IRefreshTokenAPI get() {
    // Arguments are resolved in order: client, then gson, then AppUrls. The module call happens
    // only after all three succeed.
    return refreshTokenAPI(module, clientProvider.get(), gsonProvider.get(), appUrlsProvider.get());
  }

  /**
   * Only captures the module and providers; no dependency is resolved until get() is called.
   */
  public static VCKuzbassRestModule_RefreshTokenAPIFactory create(
      VCKuzbassRestModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<AppUrls> appUrlsProvider) {
    return new VCKuzbassRestModule_RefreshTokenAPIFactory(
        module, clientProvider, gsonProvider, appUrlsProvider);
  }

  /**
   * Static entry taking ready-made dependencies. checkNotNullFromProvides throws if the module
   * yields null, so injection sites never receive a null API.
   */
  public static IRefreshTokenAPI refreshTokenAPI(
      VCKuzbassRestModule instance, OkHttpClient client, Gson gson, AppUrls appUrls) {
    return Preconditions.checkNotNullFromProvides(instance.refreshTokenAPI(client, gson, appUrls));
  }
}
