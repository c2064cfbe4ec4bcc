/*
 * Supplies RestorePasswordPresenter objects: each get call reads an IAuthRepository from the
 * provider and constructs a new presenter with it, so no presenter is cached here.
 */
package info.zalvirex.app_common.presentation.auth.restore_password;

import dagger.internal.Factory;

import info.zalvirex.app_domain.auth.IAuthRepository;

import javax.inject.Provider;

public final class RestorePasswordPresenter_Factory implements Factory<RestorePasswordPresenter> {
  private final Provider<IAuthRepository> authRepositoryProvider;

  public RestorePasswordPresenter_Factory(Provider<IAuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RestorePasswordPresenter get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static RestorePasswordPresenter_Factory create(
      Provider<IAuthRepository> authRepositoryProvider) {
    return new RestorePasswordPresenter_Factory(authRepositoryProvider);
  }

  /**
   * Builds a presenter from a repository the caller already holds, with no provider involved.
   */
  public static RestorePasswordPresenter newInstance(IAuthRepository authRepository) {
    return new RestorePasswordPresenter(authRepository);
  }
}
