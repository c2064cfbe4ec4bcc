/*
 * Creates LaunchPresenter objects for Dagger from a user repository provider and an
 * UpdateDeviceTokenUseCase provider. get() reads both providers and forwards the results to
 * newInstance. newInstance calls the constructor, so every get() call gives a new presenter.
 */
package info.zalvirex.app_common.presentation.launch;

import dagger.internal.Factory;

import info.zalvirex.app_domain.auth.interactor.UpdateDeviceTokenUseCase;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<UpdateDeviceTokenUseCase> updateDeviceTokenUseCaseProvider;

  public LaunchPresenter_Factory(Provider<IUserRepository> userRepositoryProvider,
      Provider<UpdateDeviceTokenUseCase> updateDeviceTokenUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.updateDeviceTokenUseCaseProvider = updateDeviceTokenUseCaseProvider;
  }

  @Override
  public LaunchPresenter get() {
    // The user repository is fetched first and the use case second, in line with the constructor's
    // parameter order.
    return newInstance(userRepositoryProvider.get(), updateDeviceTokenUseCaseProvider.get());
  }

  public static LaunchPresenter_Factory create(
      Provider<IUserRepository> userRepositoryProvider,
      Provider<UpdateDeviceTokenUseCase> updateDeviceTokenUseCaseProvider) {
    return new LaunchPresenter_Factory(userRepositoryProvider, updateDeviceTokenUseCaseProvider);
  }

  /**
   * Lets code that already holds a user repository and an UpdateDeviceTokenUseCase build a
   * presenter directly. The arguments are passed to the constructor unchanged and unchecked.
   */
  public static LaunchPresenter newInstance(IUserRepository userRepository,
      UpdateDeviceTokenUseCase updateDeviceTokenUseCase) {
    return new LaunchPresenter(userRepository, updateDeviceTokenUseCase);
  }
}
