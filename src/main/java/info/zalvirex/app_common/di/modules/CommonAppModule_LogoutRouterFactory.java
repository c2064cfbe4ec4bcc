/*
 * Supplies an ILogoutRouter to the Dagger graph. It needs no dependencies, and each get call
 * delegates to CommonAppModule.logoutRouter.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.presentation.routing.ILogoutRouter;

public final class CommonAppModule_LogoutRouterFactory implements Factory<ILogoutRouter> {
  private final CommonAppModule module;

  public CommonAppModule_LogoutRouterFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public ILogoutRouter get() {
    return logoutRouter(module);
  }

  public static CommonAppModule_LogoutRouterFactory create(CommonAppModule module) {
    return new CommonAppModule_LogoutRouterFactory(module);
  }

  public static ILogoutRouter logoutRouter(CommonAppModule instance) {
    // A null router from the module is turned into a NullPointerException instead of being handed
    // to consumers.
    return Preconditions.checkNotNullFromProvides(instance.logoutRouter());
  }
}
