/*
 * Exposes the okhttp3 Interceptor returned by
 * CommonNetModule.loggingInterceptor$app_common_googleRelease as a Dagger Factory. It takes no
 * dependencies, so get() just calls the static helper with the stored module.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class CommonNetModule_LoggingInterceptor$app_common_googleReleaseFactory implements Factory<Interceptor> {
  private final CommonNetModule module;

  public CommonNetModule_LoggingInterceptor$app_common_googleReleaseFactory(CommonNetModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return loggingInterceptor$app_common_googleRelease(module);
  }

  public static CommonNetModule_LoggingInterceptor$app_common_googleReleaseFactory create(
      CommonNetModule module) {
    return new CommonNetModule_LoggingInterceptor$app_common_googleReleaseFactory(module);
  }

  public static Interceptor loggingInterceptor$app_common_googleRelease(CommonNetModule instance) {
    // If the module returns a null interceptor, checkNotNullFromProvides throws instead of handing
    // null to OkHttp.
    return Preconditions.checkNotNullFromProvides(instance.loggingInterceptor$app_common_googleRelease());
  }
}
