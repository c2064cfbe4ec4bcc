/*
 * Produces MainFlowPresenter objects for Dagger from a camera repository provider and a user
 * repository provider. get() fetches one value from each provider and passes them to newInstance,
 * which calls the constructor. A new presenter results from every get() call.
 */
package info.zalvirex.app_common.presentation.main;

import dagger.internal.Factory;

import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class MainFlowPresenter_Factory implements Factory<MainFlowPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  public MainFlowPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MainFlowPresenter get() {
    // The camera repository comes before the user repository, the reverse of the order the other
    // presenter factories use for a user repository.
    return newInstance(cameraRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MainFlowPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider) {
    return new MainFlowPresenter_Factory(cameraRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The order must match the MainFlowPresenter constructor: camera repository, then user
   * repository.
   */
  public static MainFlowPresenter newInstance(ICameraRepository cameraRepository,
      IUserRepository userRepository) {
    return new MainFlowPresenter(cameraRepository, userRepository);
  }
}
