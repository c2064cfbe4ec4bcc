package info.zalvirex.app_common.presentation.main.other.change_password;

import dagger.internal.Factory;

import info.zalvirex.app_domain.auth.IAuthRepository;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ChangePasswordPresenter} instances.
 */
public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  /**
   * Kept as a Provider so that a new repository lookup happens on every get().
   */
  private final Provider<IAuthRepository> authRepositoryProvider;

  /**
   * Constructs a new {@link ChangePasswordPresenter} factory.
   */
  public ChangePasswordPresenter_Factory(Provider<IAuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Each call builds a new presenter. Any sharing of instances comes from scoping the binding,
    // not from this factory.
    return newInstance(authRepositoryProvider.get());
  }

  /**
   * Creates a new {@link ChangePasswordPresenter} factory from the given {@link Provider}.
   */
  public static ChangePasswordPresenter_Factory create(
      Provider<IAuthRepository> authRepositoryProvider) {
    return new ChangePasswordPresenter_Factory(authRepositoryProvider);
  }

  /**
   * Returns a new {@link ChangePasswordPresenter}.
   */
  public static ChangePasswordPresenter newInstance(IAuthRepository authRepository) {
    return new ChangePasswordPresenter(authRepository);
  }
}
