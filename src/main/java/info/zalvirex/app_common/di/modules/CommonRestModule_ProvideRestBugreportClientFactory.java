/*
 * Adapts the module method CommonRestModule.provideRestBugreportClient to Dagger's
 * Factory<IRestClient> contract. The constructor only stores the module and the three providers.
 * get() then resolves the OkHttpClient, Gson and AppUrls providers and hands them, with the
 * module, to the static helper, which calls the module method. No result is kept, so each get()
 * call asks the providers and the module again.
 */
package info.zalvirex.app_common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import info.zalvirex.app_common.app.AppUrls;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class CommonRestModule_ProvideRestBugreportClientFactory implements Factory<IRestClient> {
  private final CommonRestModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppUrls> appUrlsProvider;

  public CommonRestModule_ProvideRestBugreportClientFactory(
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
    // Arguments are evaluated left to right, so the OkHttpClient provider is resolved first, then
    // Gson, then AppUrls.
    return provideRestBugreportClient(
        module, okHttpClientProvider.get(), gsonProvider.get(), appUrlsProvider.get());
  }

  public static CommonRestModule_ProvideRestBugreportClientFactory create(
      CommonRestModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<AppUrls> appUrlsProvider) {
    return new CommonRestModule_ProvideRestBugreportClientFactory(
        module, okHttpClientProvider, gsonProvider, appUrlsProvider);
  }

  /**
   * Static, so a caller that already holds the three instances can build the client without a
   * factory object.
   */
  public static IRestClient provideRestBugreportClient(
      CommonRestModule instance, OkHttpClient okHttpClient, Gson gson, AppUrls appUrls) {
    return instance.provideRestBugreportClient(okHttpClient, gson, appUrls);
  }
}
