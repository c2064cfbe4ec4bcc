/*
 * Sets the user repository field of a GroupItemView for Dagger. The injector keeps one provider,
 * and each injectMembers call takes one repository from it and passes it to the static setter.
 */
package info.zalvirex.app_common.presentation.groups;

import dagger.MembersInjector;

import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class GroupItemView_MembersInjector implements MembersInjector<GroupItemView> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public GroupItemView_MembersInjector(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GroupItemView> create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new GroupItemView_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(GroupItemView instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * The field is written directly from this package, so it cannot be private. The value is
   * assigned without a null check, and callers that already hold a repository can use this method
   * without a provider.
   */
  public static void injectUserRepository(GroupItemView instance,
      IUserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
