/*
 * Builds SerialNumberScanPresenter objects for Dagger from a Provider of the camera repository,
 * resolving that repository only when get is called.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class SerialNumberScanPresenter_Factory implements Factory<SerialNumberScanPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public SerialNumberScanPresenter_Factory(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public SerialNumberScanPresenter get() {
    // Each get call resolves the repository again and builds a new presenter; any sharing of the
    // repository comes from the provider's own binding.
    return newInstance(cameraRepositoryProvider.get());
  }

  public static SerialNumberScanPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new SerialNumberScanPresenter_Factory(cameraRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the repository.
   */
  public static SerialNumberScanPresenter newInstance(ICameraRepository cameraRepository) {
    return new SerialNumberScanPresenter(cameraRepository);
  }
}
