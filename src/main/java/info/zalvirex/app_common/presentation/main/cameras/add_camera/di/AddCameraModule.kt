/*
 * Puts the two timezone use cases into the add-camera Dagger graph under AddCameraScope.
 * GetCameraTimezonesUseCase is built from the scoped GetFormattedTimezoneUseCase, so both share
 * that one instance within the scope.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.di

import dagger.Module
import dagger.Provides

import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase
import info.zalvirex.app_domain.cameras.interactor.GetFormattedTimezoneUseCase

@Module
class AddCameraModule {
    @Provides
    @AddCameraScope
    fun provideGetFormattedTimezoneUseCase() =
        GetFormattedTimezoneUseCase()

    @Provides
    @AddCameraScope
    fun provideGetCameraTimezonesUseCase(getFormattedTimezoneUseCase: GetFormattedTimezoneUseCase) =
        GetCameraTimezonesUseCase(getFormattedTimezoneUseCase)
}
