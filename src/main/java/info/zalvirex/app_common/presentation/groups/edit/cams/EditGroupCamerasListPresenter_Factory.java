/*
 * Supplies EditGroupCamerasListPresenter objects for Dagger. It holds a camera repository provider
 * and a group repository provider. get() takes a value from each provider and passes both to
 * newInstance, which invokes the constructor. No instance is cached here, so every get() call
 * builds a separate presenter.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.group.IGroupRepository;

import javax.inject.Provider;

public final class EditGroupCamerasListPresenter_Factory implements Factory<EditGroupCamerasListPresenter> {
  private final Provider<ICameraRepository> camerasRepositoryProvider;

  private final Provider<IGroupRepository> groupRepositoryProvider;

  /**
   * The constructor only stores the two providers. No repository is fetched until get() runs.
   */
  public EditGroupCamerasListPresenter_Factory(Provider<ICameraRepository> camerasRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider) {
    this.camerasRepositoryProvider = camerasRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public EditGroupCamerasListPresenter get() {
    return newInstance(camerasRepositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static EditGroupCamerasListPresenter_Factory create(
      Provider<ICameraRepository> camerasRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider) {
    return new EditGroupCamerasListPresenter_Factory(camerasRepositoryProvider, groupRepositoryProvider);
  }

  /**
   * The camera repository comes first and the group repository second, matching the constructor.
   * Code that holds both objects can call this method without providers.
   */
  public static EditGroupCamerasListPresenter newInstance(ICameraRepository camerasRepository,
      IGroupRepository groupRepository) {
    return new EditGroupCamerasListPresenter(camerasRepository, groupRepository);
  }
}
