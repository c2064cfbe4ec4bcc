/*
 * Supplies the camera list component's dependencies: a feedback repository built from the REST
 * API, plus the pending-status and billing-status use cases, each held once per CameraListScope.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.di

import dagger.Module
import dagger.Provides
import info.zalvirex.app_data.repositories.BitrixRepository
import info.zalvirex.app_data.repositories.rest.api.IBitrixRestApi
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase
import info.zalvirex.app_domain.feedback.IBitrixRepository

@Module
class CameraListModule {
    @Provides
    @CameraListScope
    fun provideBitrixRepository(restApi: IBitrixRestApi?): IBitrixRepository? {
        return restApi?.let { BitrixRepository(it) }
    }

    @Provides
    @CameraListScope
    fun provideHasCameraPendingStatusUseCase(cameraRepository: ICameraRepository) =
        HasCameraPendingStatusUseCase(cameraRepository)

    @Provides
    @CameraListScope
    fun provideGetCameraBillingStatusUseCase() = GetCameraBillingStatusUseCase()

    @Provides
    @CameraListScope
    fun provideGetArchiveBillingStatusUseCase() = GetArchiveBillingStatusUseCase()
}
