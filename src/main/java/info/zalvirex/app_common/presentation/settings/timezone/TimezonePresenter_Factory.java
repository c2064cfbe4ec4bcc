/*
 * Builds a TimezonePresenter from two dependencies, a camera repository and a use case for camera
 * timezones. get() takes one value from each stored provider and passes them to newInstance, which
 * forwards them to the presenter's two-argument constructor.
 */
package info.zalvirex.app_common.presentation.settings.timezone;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase;

import javax.inject.Provider;

public final class TimezonePresenter_Factory implements Factory<TimezonePresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  private final Provider<GetCameraTimezonesUseCase> getCameraTimezonesUseCaseProvider;

  public TimezonePresenter_Factory(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<GetCameraTimezonesUseCase> getCameraTimezonesUseCaseProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.getCameraTimezonesUseCaseProvider = getCameraTimezonesUseCaseProvider;
  }

  @Override
  public TimezonePresenter get() {
    // The repository is fetched before the use case and passed in that order, matching the
    // constructor's parameter order. Swapping the providers would not compile, since the types
    // differ.
    return newInstance(
        cameraRepositoryProvider.get(), getCameraTimezonesUseCaseProvider.get());
  }

  /**
   * Stores both providers without resolving either. The repository provider must be passed first.
   */
  public static TimezonePresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<GetCameraTimezonesUseCase> getCameraTimezonesUseCaseProvider) {
    return new TimezonePresenter_Factory(cameraRepositoryProvider, getCameraTimezonesUseCaseProvider);
  }

  /** Proxies {@link TimezonePresenter#TimezonePresenter(ICameraRepository, GetCameraTimezonesUseCase)}. */
  public static TimezonePresenter newInstance(
      ICameraRepository cameraRepository, GetCameraTimezonesUseCase getTimezonesUseCase) {
    // Uses new, so each call returns a distinct presenter.
    return new TimezonePresenter(cameraRepository, getTimezonesUseCase);
  }
}
