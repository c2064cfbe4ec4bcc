/*
 * Supplies an IStorage to the Dagger graph. Each get call obtains a Context and the package name
 * String from their providers and passes both to CommonAppModule.provideStorage. It is wired the
 * same way as the step-by-step storage factory, differing only in the module method it calls.
 */
package info.zalvirex.app_common.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.common.IStorage;

import javax.inject.Provider;

public final class CommonAppModule_ProvideStorageFactory implements Factory<IStorage> {
  private final CommonAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> packageNameProvider;

  public CommonAppModule_ProvideStorageFactory(CommonAppModule module,
      Provider<Context> contextProvider, Provider<String> packageNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public IStorage get() {
    // Context is fetched first, then the package name, on every call. The factory itself keeps no
    // instance.
    return provideStorage(module, contextProvider.get(), packageNameProvider.get());
  }

  public static CommonAppModule_ProvideStorageFactory create(CommonAppModule module,
      Provider<Context> contextProvider, Provider<String> packageNameProvider) {
    return new CommonAppModule_ProvideStorageFactory(module, contextProvider, packageNameProvider);
  }

  public static IStorage provideStorage(CommonAppModule instance, Context context,
      String packageName) {
    // checkNotNullFromProvides throws NullPointerException if provideStorage returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorage(context, packageName));
  }
}
