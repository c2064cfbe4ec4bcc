/*
 * Provides a second OkHttpClient binding, from
 * CommonNetModule.provideOkHttpClientWithOutInterceptor, which, unlike the other OkHttpClient
 * factory, takes no HeaderInterceptor argument.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class CommonNetModule_ProvideOkHttpClientWithOutInterceptorFactory implements Factory<OkHttpClient> {
  private final CommonNetModule module;

  public CommonNetModule_ProvideOkHttpClientWithOutInterceptorFactory(CommonNetModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Only the module is needed, so this client is built without the header interceptor's refresh
    // API, storage, router or Gson.
    return provideOkHttpClientWithOutInterceptor(module);
  }

  public static CommonNetModule_ProvideOkHttpClientWithOutInterceptorFactory create(
      CommonNetModule module) {
    return new CommonNetModule_ProvideOkHttpClientWithOutInterceptorFactory(module);
  }

  public static OkHttpClient provideOkHttpClientWithOutInterceptor(CommonNetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientWithOutInterceptor());
  }
}
