/*
 * Builds ProfilePresenter objects for injection. get() fetches an IUserRepository from the stored
 * provider and passes it to newInstance, which calls the presenter's constructor.
 */
package info.zalvirex.app_common.presentation.main.profile;

import dagger.internal.Factory;

import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public ProfilePresenter_Factory(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The provider is queried again on every call and a new presenter is constructed each time;
    // this factory holds no cached instance.
    return newInstance(userRepositoryProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<IUserRepository> userRepositoryProvider) {
    return new ProfilePresenter_Factory(userRepositoryProvider);
  }

  public static ProfilePresenter newInstance(IUserRepository userRepository) {
    return new ProfilePresenter(userRepository);
  }
}
