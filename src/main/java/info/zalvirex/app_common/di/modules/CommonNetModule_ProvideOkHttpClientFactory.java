/*
 * Produces the OkHttpClient that CommonNetModule.provideOkHttpClient builds around a
 * HeaderInterceptor. The interceptor comes from a Provider resolved inside get(), so its creation
 * waits until a client is requested. The static helper then calls the module and rejects null.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.domain.repositories.HeaderInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CommonNetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CommonNetModule module;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public CommonNetModule_ProvideOkHttpClientFactory(CommonNetModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Calling get() twice asks the interceptor provider twice and calls the module method again
    // each time, because this class caches nothing.
    return provideOkHttpClient(module, headerInterceptorProvider.get());
  }

  public static CommonNetModule_ProvideOkHttpClientFactory create(CommonNetModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new CommonNetModule_ProvideOkHttpClientFactory(module, headerInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(CommonNetModule instance,
      HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(headerInterceptor));
  }
}
