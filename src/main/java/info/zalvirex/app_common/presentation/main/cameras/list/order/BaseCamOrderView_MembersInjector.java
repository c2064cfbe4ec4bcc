/*
 * Sets the user repository on a BaseCamOrderView that was created elsewhere, taking one value from
 * the provider on each injectMembers call.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.order;

import dagger.MembersInjector;

import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class BaseCamOrderView_MembersInjector implements MembersInjector<BaseCamOrderView> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public BaseCamOrderView_MembersInjector(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BaseCamOrderView> create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new BaseCamOrderView_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseCamOrderView instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(
      BaseCamOrderView instance, IUserRepository userRepository) {
    // This is a direct field assignment, so userRepository must be visible to this package, and it
    // stays null until injection runs.
    instance.userRepository = userRepository;
  }
}
