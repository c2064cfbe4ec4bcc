/*
 * Supplies AuthFlowPresenter objects: get reads one auth repository and one user repository from
 * their providers and passes both to the constructor through newInstance. Nothing is cached, so
 * each get call builds a new presenter.
 */
package info.zalvirex.app_common.presentation.auth.root;

import dagger.internal.Factory;

import info.zalvirex.app_domain.auth.IAuthRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class AuthFlowPresenter_Factory implements Factory<AuthFlowPresenter> {
  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public AuthFlowPresenter_Factory(Provider<IAuthRepository> authRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthFlowPresenter get() {
    // Argument order matches the constructor: auth repository first, then user repository.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static AuthFlowPresenter_Factory create(Provider<IAuthRepository> authRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new AuthFlowPresenter_Factory(authRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static path for building a presenter when both repositories are already at hand.
   */
  public static AuthFlowPresenter newInstance(IAuthRepository authRepository,
      IUserRepository userRepository) {
    return new AuthFlowPresenter(authRepository, userRepository);
  }
}
