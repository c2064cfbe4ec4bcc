/*
 * Supplies UpdateDeviceTokenUseCase by delegating to LaunchModule.provideUpdateDeviceUseCase. Each
 * get call takes fresh values from the auth and user repository providers and passes them,
 * together with the module instance, to the static provideUpdateDeviceUseCase, which rejects a
 * null result.
 */
package info.zalvirex.app_common.presentation.auth.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_domain.auth.IAuthRepository;
import info.zalvirex.app_domain.auth.interactor.UpdateDeviceTokenUseCase;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class LaunchModule_ProvideUpdateDeviceUseCaseFactory implements Factory<UpdateDeviceTokenUseCase> {
  /**
   * The module whose instance method builds the use case, so the module object itself must be
   * kept.
   */
  private final LaunchModule module;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public LaunchModule_ProvideUpdateDeviceUseCaseFactory(LaunchModule module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateDeviceTokenUseCase get() {
    // Providers are read on every call, so whether the repositories are shared is decided by those
    // providers, not here.
    return provideUpdateDeviceUseCase(module, authRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LaunchModule_ProvideUpdateDeviceUseCaseFactory create(LaunchModule module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new LaunchModule_ProvideUpdateDeviceUseCaseFactory(module, authRepositoryProvider, userRepositoryProvider);
  }

  public static UpdateDeviceTokenUseCase provideUpdateDeviceUseCase(LaunchModule module,
      IAuthRepository authRepository, IUserRepository userRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideUpdateDeviceUseCase(authRepository, userRepository));
  }
}
