/*
 * Dagger module that builds UpdateDeviceTokenUseCase from the auth and user repositories found
 * elsewhere in the graph; under LaunchScope, each scoped component creates it once and reuses it.
 */
package info.zalvirex.app_common.presentation.auth.di

import dagger.Module
import dagger.Provides
import info.zalvirex.app_common.presentation.launch.di.LaunchScope
import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.auth.interactor.UpdateDeviceTokenUseCase
import info.zalvirex.app_domain.user.IUserRepository

@Module
class LaunchModule {

    @Provides
    @LaunchScope
    fun provideUpdateDeviceUseCase(
        authRepository: IAuthRepository,
        userRepository: IUserRepository
    ): UpdateDeviceTokenUseCase {
        return UpdateDeviceTokenUseCase(authRepository, userRepository)
    }
}
