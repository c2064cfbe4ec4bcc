/*
 * Builds GroupsPresenter objects for Dagger from a user repository provider and a group repository
 * provider. get() takes one value from each provider and hands both to newInstance, which calls
 * the constructor. Each get() call therefore returns a newly constructed presenter.
 */
package info.zalvirex.app_common.presentation.groups;

import dagger.internal.Factory;

import info.zalvirex.app_domain.group.IGroupRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class GroupsPresenter_Factory implements Factory<GroupsPresenter> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IGroupRepository> groupRepositoryProvider;

  public GroupsPresenter_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupsPresenter get() {
    // The user repository is fetched before the group repository, which matches the parameter
    // order of newInstance.
    return newInstance(userRepositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static GroupsPresenter_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider) {
    return new GroupsPresenter_Factory(userRepositoryProvider, groupRepositoryProvider);
  }

  /**
   * The parameters follow the GroupsPresenter constructor, user repository first. Code that
   * already holds both repositories can call this and skip the providers.
   */
  public static GroupsPresenter newInstance(IUserRepository userRepository,
      IGroupRepository groupRepository) {
    return new GroupsPresenter(userRepository, groupRepository);
  }
}
