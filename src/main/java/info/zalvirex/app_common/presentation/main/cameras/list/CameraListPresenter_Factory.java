/*
 * Builds CameraListPresenter instances for Dagger. The constructor and create only store nine
 * providers. get resolves each provider in constructor-parameter order and passes the results to
 * newInstance, which calls the presenter's constructor. The factory caches nothing, so every get
 * builds a new presenter. Whether its dependencies are shared between presenters depends on how
 * each provider is bound.
 */
package info.zalvirex.app_common.presentation.main.cameras.list;

import dagger.internal.Factory;

import info.zalvirex.app_common.app.AppUrls;
import info.zalvirex.app_data.AppConfiguration;
import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.cameras.Camera;
import info.zalvirex.app_domain.cameras.ICameraRepository;
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase;
import info.zalvirex.app_domain.feedback.IBitrixRepository;
import info.zalvirex.app_domain.feedback.IFeedBackRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Provider;

public final class CameraListPresenter_Factory implements Factory<CameraListPresenter> {
    /**
     * All provider fields are final and are resolved only inside get, so constructing the factory
     * resolves nothing.
     */
    private final Provider<IBillingRepository> billingRepositoryProvider;

    private final Provider<IUserRepository> userRepositoryProvider;

    private final Provider<ICameraRepository> cameraRepositoryProvider;

    private final Provider<IBitrixRepository> bitrixRepositoryProvider;

    private final Provider<IFeedBackRepository> feedBackRepositoryProvider;

    private final Provider<AppConfiguration> appConfigurationProvider;

    /**
     * This supplies the PublishSubject<Camera> handed to the presenter. Whether the same subject
     * also reaches other objects is decided by this provider's binding, not by this factory.
     */
    private final Provider<PublishSubject<Camera>> publishSubjectCameraProvider;

    private final Provider<AppUrls> appUrlsProvider;

    /**
     * In this document, CameraListModule_ProvideHasCameraPendingStatusUseCaseFactory is one source
     * able to back this provider.
     */
    private final Provider<HasCameraPendingStatusUseCase> hasCameraPendingStatusUseCaseProvider;

    public CameraListPresenter_Factory(
            Provider<IBillingRepository> billingRepositoryProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<ICameraRepository> cameraRepositoryProvider,
            Provider<IBitrixRepository> bitrixRepositoryProvider,
            Provider<IFeedBackRepository> feedBackRepositoryProvider,
            Provider<AppConfiguration> appConfigurationProvider,
            Provider<PublishSubject<Camera>> publishSubjectCameraProvider,
            Provider<AppUrls> appUrlsProvider,
            Provider<HasCameraPendingStatusUseCase> hasCameraPendingStatusUseCaseProvider) {
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.cameraRepositoryProvider = cameraRepositoryProvider;
        this.bitrixRepositoryProvider = bitrixRepositoryProvider;
        this.feedBackRepositoryProvider = feedBackRepositoryProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.publishSubjectCameraProvider = publishSubjectCameraProvider;
        this.appUrlsProvider = appUrlsProvider;
        this.hasCameraPendingStatusUseCaseProvider = hasCameraPendingStatusUseCaseProvider;
    }

    /**
     * Java evaluates the arguments left to right, so a provider that throws stops construction
     * before any later provider is asked. For example, if appConfigurationProvider throws,
     * publishSubjectCameraProvider, appUrlsProvider and hasCameraPendingStatusUseCaseProvider are
     * never called.
     */
    @Override
    public CameraListPresenter get() {
        return newInstance(billingRepositoryProvider.get(), userRepositoryProvider.get(), cameraRepositoryProvider.get(), bitrixRepositoryProvider.get(), feedBackRepositoryProvider.get(), appConfigurationProvider.get(), publishSubjectCameraProvider.get(), appUrlsProvider.get(), hasCameraPendingStatusUseCaseProvider.get());
    }

    /**
     * The parameter order matches the constructor and newInstance. All nine provider types differ,
     * so swapping two arguments fails to compile rather than miswiring.
     */
    public static CameraListPresenter_Factory create(
            Provider<IBillingRepository> billingRepositoryProvider,
            Provider<IUserRepository> userRepositoryProvider,
            Provider<ICameraRepository> cameraRepositoryProvider,
            Provider<IBitrixRepository> bitrixRepositoryProvider,
            Provider<IFeedBackRepository> feedBackRepositoryProvider,
            Provider<AppConfiguration> appConfigurationProvider,
            Provider<PublishSubject<Camera>> publishSubjectCameraProvider,
            Provider<AppUrls> appUrlsProvider,
            Provider<HasCameraPendingStatusUseCase> hasCameraPendingStatusUseCaseProvider) {
        return new CameraListPresenter_Factory(billingRepositoryProvider, userRepositoryProvider, cameraRepositoryProvider, bitrixRepositoryProvider, feedBackRepositoryProvider, appConfigurationProvider, publishSubjectCameraProvider, appUrlsProvider, hasCameraPendingStatusUseCaseProvider);
    }

    /**
     * This can be called directly with ready-made dependencies, bypassing the providers. The
     * arguments go to the presenter constructor unchanged, with no null checks here.
     */
    public static CameraListPresenter newInstance(IBillingRepository billingRepository,
                                                  IUserRepository userRepository,
                                                  ICameraRepository cameraRepository,
                                                  IBitrixRepository bitrixRepository,
                                                  IFeedBackRepository feedBackRepository,
                                                  AppConfiguration appConfiguration,
                                                  PublishSubject<Camera> publishSubjectCamera,
                                                  AppUrls appUrls,
                                                  HasCameraPendingStatusUseCase hasCameraPendingStatusUseCase) {
        return new CameraListPresenter(billingRepository, userRepository, cameraRepository, bitrixRepository, feedBackRepository, appConfiguration, publishSubjectCamera, appUrls, hasCameraPendingStatusUseCase);
    }
}
