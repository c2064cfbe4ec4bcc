/*
 * Creates TimezoneCameraPresenter objects for Dagger. It holds Providers for the camera repository
 * and the GetCameraTimezonesUseCase and resolves both only when get runs.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase;

import javax.inject.Provider;

public final class TimezoneCameraPresenter_Factory implements Factory<TimezoneCameraPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  private final Provider<GetCameraTimezonesUseCase> getCameraTimezonesUseCaseProvider;

  public TimezoneCameraPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<GetCameraTimezonesUseCase> getCameraTimezonesUseCaseProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.getCameraTimezonesUseCaseProvider = getCameraTimezonesUseCaseProvider;
  }

  @Override
  public TimezoneCameraPresenter get() {
    // Both providers are resolved on every call, the repository first and then the use case, and
    // the results go to newInstance in the constructor's parameter order.
    return newInstance(cameraRepositoryProvider.get(), getCameraTimezonesUseCaseProvider.get());
  }

  public static TimezoneCameraPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<GetCameraTimezonesUseCase> getCameraTimezonesUseCaseProvider) {
    return new TimezoneCameraPresenter_Factory(cameraRepositoryProvider, getCameraTimezonesUseCaseProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a presenter without any providers; it
   * adds nothing beyond calling the constructor.
   */
  public static TimezoneCameraPresenter newInstance(ICameraRepository cameraRepository,
      GetCameraTimezonesUseCase getCameraTimezonesUseCase) {
    return new TimezoneCameraPresenter(cameraRepository, getCameraTimezonesUseCase);
  }
}
