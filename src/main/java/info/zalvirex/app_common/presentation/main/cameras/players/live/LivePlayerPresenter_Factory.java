/*
 * Builds LivePlayerPresenter objects for Dagger from six dependencies: the camera, user and
 * billing repositories, plus use cases for camera billing status, archive billing status and live
 * pending status. Each dependency is held as a provider, and get resolves all six on every call
 * before passing them to the constructor through newInstance. The static create and newInstance
 * methods give two entry points: one wires the factory into a graph, the other builds a presenter
 * from values already in hand.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase;
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase;
import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.players.live.interactor.HasCameraLivePendingStatusUseCase;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so the factory can exist before any dependency is
 * built, and each dependency is resolved only when a presenter is requested.
 */
public final class LivePlayerPresenter_Factory implements Factory<LivePlayerPresenter> {
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<GetCameraBillingStatusUseCase> getCameraBillingStatusUseCaseProvider;

  private final Provider<GetArchiveBillingStatusUseCase> getArchiveBillingStatusUseCaseProvider;

  private final Provider<HasCameraLivePendingStatusUseCase> hasCameraLivePendingStatusUseCaseProvider;

  public LivePlayerPresenter_Factory(Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<GetCameraBillingStatusUseCase> getCameraBillingStatusUseCaseProvider,
      Provider<GetArchiveBillingStatusUseCase> getArchiveBillingStatusUseCaseProvider,
      Provider<HasCameraLivePendingStatusUseCase> hasCameraLivePendingStatusUseCaseProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.getCameraBillingStatusUseCaseProvider = getCameraBillingStatusUseCaseProvider;
    this.getArchiveBillingStatusUseCaseProvider = getArchiveBillingStatusUseCaseProvider;
    this.hasCameraLivePendingStatusUseCaseProvider = hasCameraLivePendingStatusUseCaseProvider;
  }

  @Override
  public LivePlayerPresenter get() {
    // Providers are resolved left to right in constructor order. If any provider throws, the call
    // ends before the constructor runs, so no presenter is built for that request.
    return newInstance(cameraRepositoryProvider.get(), userRepositoryProvider.get(), billingRepositoryProvider.get(), getCameraBillingStatusUseCaseProvider.get(), getArchiveBillingStatusUseCaseProvider.get(), hasCameraLivePendingStatusUseCaseProvider.get());
  }

  public static LivePlayerPresenter_Factory create(
      Provider<ICameraRepository> cameraRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<GetCameraBillingStatusUseCase> getCameraBillingStatusUseCaseProvider,
      Provider<GetArchiveBillingStatusUseCase> getArchiveBillingStatusUseCaseProvider,
      Provider<HasCameraLivePendingStatusUseCase> hasCameraLivePendingStatusUseCaseProvider) {
    // Only stores the six providers without resolving them, so creating the factory builds none of
    // the dependencies.
    return new LivePlayerPresenter_Factory(cameraRepositoryProvider, userRepositoryProvider, billingRepositoryProvider, getCameraBillingStatusUseCaseProvider, getArchiveBillingStatusUseCaseProvider, hasCameraLivePendingStatusUseCaseProvider);
  }

  public static LivePlayerPresenter newInstance(ICameraRepository cameraRepository,
      IUserRepository userRepository, IBillingRepository billingRepository,
      GetCameraBillingStatusUseCase getCameraBillingStatusUseCase,
      GetArchiveBillingStatusUseCase getArchiveBillingStatusUseCase,
      HasCameraLivePendingStatusUseCase hasCameraLivePendingStatusUseCase) {
    // Arguments are passed through unchanged in constructor order. All six parameter types differ,
    // so a reordering would be caught at compile time.
    return new LivePlayerPresenter(cameraRepository, userRepository, billingRepository, getCameraBillingStatusUseCase, getArchiveBillingStatusUseCase, hasCameraLivePendingStatusUseCase);
  }
}
