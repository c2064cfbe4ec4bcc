/*
 * Builds SerialNumberInputPresenter instances for injection by resolving an ICameraRepository from
 * its provider inside get and passing it to newInstance, which also serves callers that already
 * have a repository.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class SerialNumberInputPresenter_Factory implements Factory<SerialNumberInputPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public SerialNumberInputPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public SerialNumberInputPresenter get() {
    // A new presenter is created per call; whether the underlying repository is shared depends
    // solely on its provider.
    return newInstance(cameraRepositoryProvider.get());
  }

  public static SerialNumberInputPresenter_Factory create(Provider<ICameraRepository> cameraRepositoryProvider) {
    return new SerialNumberInputPresenter_Factory(cameraRepositoryProvider);
  }

  public static SerialNumberInputPresenter newInstance(ICameraRepository cameraRepository) {
    return new SerialNumberInputPresenter(cameraRepository);
  }
}
