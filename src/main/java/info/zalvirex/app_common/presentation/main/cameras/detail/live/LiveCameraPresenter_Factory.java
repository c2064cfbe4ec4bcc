/*
 * Builds LiveCameraPresenter objects for Dagger from six Providers: the camera, billing and user
 * repositories, two PublishSubject streams typed by Camera and CameraBilling, and
 * HasCameraLivePendingStatusUseCase. Nothing is resolved at construction. get resolves every
 * provider and passes the results through newInstance to the presenter constructor.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.CameraBilling;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.cameras.Camera;
import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.players.live.interactor.HasCameraLivePendingStatusUseCase;
import info.zalvirex.app_domain.user.IUserRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

public final class LiveCameraPresenter_Factory implements Factory<LiveCameraPresenter> {
  /**
   * Each field holds a Provider rather than a value, so resolution is put off until each get call.
   */
  private final Provider<ICameraRepository> camRepositoryProvider;

  private final Provider<IBillingRepository> billingRepositoryProvider;

  /**
   * The two subject providers differ only in type argument, and the compiler keeps them apart, so
   * passing one where the other belongs fails to compile.
   */
  private final Provider<PublishSubject<Camera>> publishSubjectCameraProvider;

  private final Provider<PublishSubject<CameraBilling>> publishSubjectCameraBillingProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<HasCameraLivePendingStatusUseCase> hasCameraLivePendingStatusUseCaseProvider;

  public LiveCameraPresenter_Factory(
      Provider<ICameraRepository> camRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<PublishSubject<Camera>> publishSubjectCameraProvider,
      Provider<PublishSubject<CameraBilling>> publishSubjectCameraBillingProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<HasCameraLivePendingStatusUseCase> hasCameraLivePendingStatusUseCaseProvider) {
    this.camRepositoryProvider = camRepositoryProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.publishSubjectCameraProvider = publishSubjectCameraProvider;
    this.publishSubjectCameraBillingProvider = publishSubjectCameraBillingProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.hasCameraLivePendingStatusUseCaseProvider = hasCameraLivePendingStatusUseCaseProvider;
  }

  @Override
  public LiveCameraPresenter get() {
    // Providers are resolved left to right in constructor order. Every call yields a new
    // presenter, though the repositories and subjects it receives may be shared if their bindings
    // are scoped.
    return newInstance(camRepositoryProvider.get(), billingRepositoryProvider.get(), publishSubjectCameraProvider.get(), publishSubjectCameraBillingProvider.get(), userRepositoryProvider.get(), hasCameraLivePendingStatusUseCaseProvider.get());
  }

  /**
   * Argument order matches the constructor's; since all six provider types differ, a swap would
   * fail to compile.
   */
  public static LiveCameraPresenter_Factory create(
      Provider<ICameraRepository> camRepositoryProvider,
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<PublishSubject<Camera>> publishSubjectCameraProvider,
      Provider<PublishSubject<CameraBilling>> publishSubjectCameraBillingProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<HasCameraLivePendingStatusUseCase> hasCameraLivePendingStatusUseCaseProvider) {
    return new LiveCameraPresenter_Factory(camRepositoryProvider, billingRepositoryProvider, publishSubjectCameraProvider, publishSubjectCameraBillingProvider, userRepositoryProvider, hasCameraLivePendingStatusUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all six dependencies build the presenter directly, forwarding
   * them unchanged in the constructor's order.
   */
  public static LiveCameraPresenter newInstance(ICameraRepository camRepository,
      IBillingRepository billingRepository, PublishSubject<Camera> publishSubjectCameraForController,
      PublishSubject<CameraBilling> publishSubjectCameraBillingForDVRListController, IUserRepository userRepository,
      HasCameraLivePendingStatusUseCase hasCameraLivePendingStatusUseCase) {
    return new LiveCameraPresenter(camRepository, billingRepository, publishSubjectCameraForController, publishSubjectCameraBillingForDVRListController, userRepository, hasCameraLivePendingStatusUseCase);
  }
}
