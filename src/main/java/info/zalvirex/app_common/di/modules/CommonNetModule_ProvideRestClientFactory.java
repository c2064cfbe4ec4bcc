/*
 * Builds the IRestClient for injection by passing an OkHttpClient, a Gson and an AppUrls, each
 * taken from its own Provider, to CommonNetModule.provideRestClient. The instance method get()
 * serves the Factory interface. The static provideRestClient does the same work for callers that
 * already hold the three objects, and create() only wraps the constructor. Nothing here caches, so
 * every get() asks all three providers and the module again.
 */
package info.zalvirex.app_common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.app.AppUrls;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class CommonNetModule_ProvideRestClientFactory implements Factory<IRestClient> {
  private final CommonNetModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppUrls> appUrlsProvider;

  public CommonNetModule_ProvideRestClientFactory(
      CommonNetModule module,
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
    // Java evaluates arguments left to right, so the providers are asked in the order
    // OkHttpClient, Gson, AppUrls, and only then is the module method called.
    return provideRestClient(
        module, okHttpClientProvider.get(), gsonProvider.get(), appUrlsProvider.get());
  }

  public static CommonNetModule_ProvideRestClientFactory create(
      CommonNetModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<AppUrls> appUrlsProvider) {
    return new CommonNetModule_ProvideRestClientFactory(
        module, okHttpClientProvider, gsonProvider, appUrlsProvider);
  }

  public static IRestClient provideRestClient(
      CommonNetModule instance, OkHttpClient okhttp, Gson gson, AppUrls urls) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null client stops here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRestClient(okhttp, gson, urls));
  }
}
