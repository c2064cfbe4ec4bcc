/*
 * Supplies NameCameraPresenter instances by taking an ICameraRepository from its provider at the
 * moment get is called and handing it to newInstance, which callers can also use directly with a
 * repository they already hold.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;

import javax.inject.Provider;

public final class NameCameraPresenter_Factory implements Factory<NameCameraPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public NameCameraPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public NameCameraPresenter get() {
    // Every call constructs a new presenter; only the repository may be shared between presenters,
    // depending on what its provider returns.
    return newInstance(cameraRepositoryProvider.get());
  }

  public static NameCameraPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new NameCameraPresenter_Factory(cameraRepositoryProvider);
  }

  public static NameCameraPresenter newInstance(ICameraRepository cameraRepository) {
    return new NameCameraPresenter(cameraRepository);
  }
}
