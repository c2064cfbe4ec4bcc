/*
 * Supplies an AttrsGenerator to the Dagger graph. Each get call reads a package name String and an
 * IUserRepository from their providers and passes both to CommonAppModule.attrsBuilder. The static
 * create method builds the factory. The static attrsBuilder method lets a component call the
 * provision directly without a factory object.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_common.statistics.AttrsGenerator;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class CommonAppModule_AttrsBuilderFactory implements Factory<AttrsGenerator> {
  private final CommonAppModule module;

  private final Provider<String> packageNameProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public CommonAppModule_AttrsBuilderFactory(CommonAppModule module,
      Provider<String> packageNameProvider, Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.packageNameProvider = packageNameProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AttrsGenerator get() {
    // Both providers are read on every call, package name first. This factory keeps no instance,
    // so any reuse comes from how the component wraps it.
    return attrsBuilder(module, packageNameProvider.get(), userRepositoryProvider.get());
  }

  public static CommonAppModule_AttrsBuilderFactory create(CommonAppModule module,
      Provider<String> packageNameProvider, Provider<IUserRepository> userRepositoryProvider) {
    return new CommonAppModule_AttrsBuilderFactory(module, packageNameProvider, userRepositoryProvider);
  }

  public static AttrsGenerator attrsBuilder(CommonAppModule instance, String packageName,
      IUserRepository userRepo) {
    // A null return from the module method is rejected with a NullPointerException, so callers
    // never receive null here.
    return Preconditions.checkNotNullFromProvides(instance.attrsBuilder(packageName, userRepo));
  }
}
