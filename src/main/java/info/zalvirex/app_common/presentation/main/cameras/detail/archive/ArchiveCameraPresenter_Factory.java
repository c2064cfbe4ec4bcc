/*
 * Produces ArchiveCameraPresenter objects for Dagger from a single Provider of the camera
 * repository.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class ArchiveCameraPresenter_Factory implements Factory<ArchiveCameraPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public ArchiveCameraPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public ArchiveCameraPresenter get() {
    // Resolves the repository on each call and hands it to newInstance, so each get yields a new
    // presenter object.
    return newInstance(cameraRepositoryProvider.get());
  }

  public static ArchiveCameraPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new ArchiveCameraPresenter_Factory(cameraRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already have the repository.
   */
  public static ArchiveCameraPresenter newInstance(ICameraRepository cameraRepository) {
    return new ArchiveCameraPresenter(cameraRepository);
  }
}
