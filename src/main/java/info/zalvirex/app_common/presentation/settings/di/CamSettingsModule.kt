/*
 * Dagger module that supplies, within CamSettingsScope, two use cases for formatting phone numbers
 * and timezones, a timezone-list use case, and an IConfigurationRepository backed by the camera
 * REST API. GetCameraTimezonesUseCase is built from the scoped GetFormattedTimezoneUseCase, so
 * both share one formatter instance per component. The ICameraRestApi argument has to come from
 * another binding in the same graph.
 */
package info.zalvirex.app_common.presentation.settings.di

import dagger.Module
import dagger.Provides
import info.zalvirex.app_data.repositories.ConfigurationRepository
import info.zalvirex.app_data.repositories.rest.api.ICameraRestApi
import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository
import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase
import info.zalvirex.app_domain.cameras.interactor.GetFormattedTimezoneUseCase
import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase

@Module
class CamSettingsModule {

    @Provides
    @CamSettingsScope
    fun provideGetFormattedPhoneNumberUseCase(): GetFormattedPhoneNumberUseCase {
        return GetFormattedPhoneNumberUseCase()
    }

    @Provides
    @CamSettingsScope
    fun provideGetFormattedTimezoneUseCase(): GetFormattedTimezoneUseCase {
        return GetFormattedTimezoneUseCase()
    }

    @Provides
    @CamSettingsScope
    fun provideGetCameraTimezonesUseCase(getFormattedTimezoneUseCase: GetFormattedTimezoneUseCase): GetCameraTimezonesUseCase {
        return GetCameraTimezonesUseCase(getFormattedTimezoneUseCase)
    }

    @Provides
    @CamSettingsScope
    fun configurationRepository(restApi: ICameraRestApi): IConfigurationRepository = ConfigurationRepository(restApi)
}
