/*
 * Supplies the unqualified String binding, the package name, to the Dagger graph. Each get call
 * obtains a Context from its provider and passes it to CommonAppModule.providePackageName. Other
 * factories here, such as the storage and AttrsGenerator factories, take this String as their
 * packageName dependency.
 */
package info.zalvirex.app_common.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAppModule_ProvidePackageNameFactory implements Factory<String> {
  private final CommonAppModule module;

  private final Provider<Context> contextProvider;

  public CommonAppModule_ProvidePackageNameFactory(CommonAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched fresh on each call; nothing is cached in the factory.
    return providePackageName(module, contextProvider.get());
  }

  public static CommonAppModule_ProvidePackageNameFactory create(CommonAppModule module,
      Provider<Context> contextProvider) {
    return new CommonAppModule_ProvidePackageNameFactory(module, contextProvider);
  }

  public static String providePackageName(CommonAppModule instance, Context context) {
    // The module result must not be null, or a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.providePackageName(context));
  }
}
