/*
 * Builds the HeaderInterceptor binding from CommonNetModule.headerInterceptor, which needs a
 * refresh-token API, user local storage, a logout router and a Gson instance. The constructor
 * stores one Provider per dependency. get() resolves each provider at call time, in the order
 * refresh API, storage, router, Gson, and passes the values to the static headerInterceptor
 * helper, which calls the module method and rejects a null result.
 */
package info.zalvirex.app_common.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.domain.common.rest.IRefreshTokenAPI;
import info.zalvirex.app_common.domain.repositories.HeaderInterceptor;
import info.zalvirex.app_common.presentation.routing.ILogoutRouter;
import info.zalvirex.app_domain.user.IUserLocalStorage;

import javax.inject.Provider;

public final class CommonNetModule_HeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final CommonNetModule module;

  /**
   * These fields hold Providers rather than instances, so each dependency is created only when
   * get() runs, and any scoping is left to those providers.
   */
  private final Provider<IRefreshTokenAPI> refreshTokenAPIProvider;

  private final Provider<IUserLocalStorage> localStorageProvider;

  private final Provider<ILogoutRouter> routerProvider;

  private final Provider<Gson> gsonProvider;

  public CommonNetModule_HeaderInterceptorFactory(CommonNetModule module,
      Provider<IRefreshTokenAPI> refreshTokenAPIProvider,
      Provider<IUserLocalStorage> localStorageProvider, Provider<ILogoutRouter> routerProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.refreshTokenAPIProvider = refreshTokenAPIProvider;
    this.localStorageProvider = localStorageProvider;
    this.routerProvider = routerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Each call resolves all four providers and calls the module method again; this class keeps no
    // instance.
    return headerInterceptor(module, refreshTokenAPIProvider.get(), localStorageProvider.get(), routerProvider.get(), gsonProvider.get());
  }

  public static CommonNetModule_HeaderInterceptorFactory create(CommonNetModule module,
      Provider<IRefreshTokenAPI> refreshTokenAPIProvider,
      Provider<IUserLocalStorage> localStorageProvider, Provider<ILogoutRouter> routerProvider,
      Provider<Gson> gsonProvider) {
    return new CommonNetModule_HeaderInterceptorFactory(module, refreshTokenAPIProvider, localStorageProvider, routerProvider, gsonProvider);
  }

  public static HeaderInterceptor headerInterceptor(CommonNetModule instance,
      IRefreshTokenAPI refreshTokenAPI, IUserLocalStorage localStorage, ILogoutRouter router,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.headerInterceptor(refreshTokenAPI, localStorage, router, gson));
  }
}
