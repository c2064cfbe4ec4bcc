/*
 * Dagger module that supplies the live player's use cases. Each binding is tagged LivePlayerScope,
 * so a component with that scope creates one instance per component and shares it. The camera
 * repository must be bound elsewhere in the graph.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live.di

import dagger.Module
import dagger.Provides
import info.zalvirex.app_domain.billing.interactor.GetArchiveBillingStatusUseCase
import info.zalvirex.app_domain.billing.interactor.GetCameraBillingStatusUseCase
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.players.live.interactor.HasCameraLivePendingStatusUseCase

@Module
class LivePlayerModule {

    @LivePlayerScope
    @Provides
    fun provideHasCameraLivePendingStatusUseCase(cameraRepository: ICameraRepository) =
        HasCameraLivePendingStatusUseCase(cameraRepository)

    @LivePlayerScope
    @Provides
    fun provideGetCameraBillingStatusUseCase() = GetCameraBillingStatusUseCase()

    @LivePlayerScope
    @Provides
    fun provideGetArchiveBillingStatusUseCase() = GetArchiveBillingStatusUseCase()

}
