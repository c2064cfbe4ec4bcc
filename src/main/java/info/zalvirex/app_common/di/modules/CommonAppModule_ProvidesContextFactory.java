/*
 * Supplies the Context binding from CommonAppModule.providesContext with no dependencies. The
 * package name and storage factories here take a Provider<Context> that this binding can satisfy.
 */
package info.zalvirex.app_common.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonAppModule_ProvidesContextFactory implements Factory<Context> {
  private final CommonAppModule module;

  public CommonAppModule_ProvidesContextFactory(CommonAppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static CommonAppModule_ProvidesContextFactory create(CommonAppModule module) {
    return new CommonAppModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(CommonAppModule instance) {
    // A null Context from the module is rejected with a NullPointerException, so dependents never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
