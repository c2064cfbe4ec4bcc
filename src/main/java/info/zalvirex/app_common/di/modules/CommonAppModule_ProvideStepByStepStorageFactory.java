/*
 * Supplies an IStepStorage to the Dagger graph. Each get call obtains a Context and the package
 * name String from their providers and passes both to CommonAppModule.provideStepByStepStorage. It
 * takes the same two inputs as the IStorage factory, so both storages depend on the package name
 * binding.
 */
package info.zalvirex.app_common.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.common.IStepStorage;

import javax.inject.Provider;

public final class CommonAppModule_ProvideStepByStepStorageFactory implements Factory<IStepStorage> {
  private final CommonAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> packageNameProvider;

  public CommonAppModule_ProvideStepByStepStorageFactory(CommonAppModule module,
      Provider<Context> contextProvider, Provider<String> packageNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public IStepStorage get() {
    // Java evaluates arguments left to right, so the Context provider is called before the package
    // name provider on each get. No result is cached here.
    return provideStepByStepStorage(module, contextProvider.get(), packageNameProvider.get());
  }

  public static CommonAppModule_ProvideStepByStepStorageFactory create(CommonAppModule module,
      Provider<Context> contextProvider, Provider<String> packageNameProvider) {
    return new CommonAppModule_ProvideStepByStepStorageFactory(module, contextProvider, packageNameProvider);
  }

  public static IStepStorage provideStepByStepStorage(CommonAppModule instance, Context context,
      String packageName) {
    // A null storage from the module is rejected with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideStepByStepStorage(context, packageName));
  }
}
