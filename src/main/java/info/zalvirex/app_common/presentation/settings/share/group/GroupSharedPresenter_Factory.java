/*
 * Builds a GroupSharedPresenter on demand. get() takes a group repository from the stored provider
 * and passes it to newInstance, which calls the presenter's constructor with it.
 */
package info.zalvirex.app_common.presentation.settings.share.group;

import dagger.internal.Factory;

import info.zalvirex.app_domain.group.IGroupRepository;

import javax.inject.Provider;

public final class GroupSharedPresenter_Factory implements Factory<GroupSharedPresenter> {
  private final Provider<IGroupRepository> groupRepositoryProvider;

  public GroupSharedPresenter_Factory(Provider<IGroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupSharedPresenter get() {
    // The repository is fetched at the moment of each get() call, not when the factory is built.
    // Each call yields a new presenter.
    return newInstance(groupRepositoryProvider.get());
  }

  /**
   * Only stores the provider. Nothing is resolved until get().
   */
  public static GroupSharedPresenter_Factory create(
      Provider<IGroupRepository> groupRepositoryProvider) {
    return new GroupSharedPresenter_Factory(groupRepositoryProvider);
  }

  /** Proxies {@link GroupSharedPresenter#GroupSharedPresenter(IGroupRepository)}. */
  public static GroupSharedPresenter newInstance(
      IGroupRepository groupRepository) {
    return new GroupSharedPresenter(groupRepository);
  }
}
