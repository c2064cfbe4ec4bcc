/*
 * Builds a second IRestClient through CommonRestModule.provideRestBitrixClient. It takes the same
 * three inputs as the client in CommonNetModule: an OkHttpClient, a Gson and an AppUrls, each from
 * its Provider. get() resolves the three providers and calls the static provideRestBitrixClient,
 * which callers can also use with ready objects. create() only constructs, and nothing is cached,
 * so each get() asks the providers and the module again.
 */
package info.zalvirex.app_common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import info.zalvirex.app_common.app.AppUrls;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class CommonRestModule_ProvideRestBitrixClientFactory
    implements Factory<IRestClient> {
  private final CommonRestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppUrls> appUrlsProvider;

  public CommonRestModule_ProvideRestBitrixClientFactory(
      CommonRestModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<AppUrls> appUrlsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.appUrlsProvider = appUrlsProvider;
  }

  @Override
  public IRestClient get() {
    // The providers are asked left to right: OkHttpClient, then Gson, then AppUrls.
    return provideRestBitrixClient(
        module, okHttpClientProvider.get(), gsonProvider.get(), appUrlsProvider.get());
  }

  public static CommonRestModule_ProvideRestBitrixClientFactory create(
      CommonRestModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<AppUrls> appUrlsProvider) {
    return new CommonRestModule_ProvideRestBitrixClientFactory(
        module, okHttpClientProvider, gsonProvider, appUrlsProvider);
  }

  public static IRestClient provideRestBitrixClient(
      CommonRestModule instance, OkHttpClient okhttp, Gson gson, AppUrls urls) {
    // This path has no checkNotNullFromProvides, so a null client from the module method is passed
    // straight back to the caller.
    return instance.provideRestBitrixClient(okhttp, gson, urls);
  }
}
