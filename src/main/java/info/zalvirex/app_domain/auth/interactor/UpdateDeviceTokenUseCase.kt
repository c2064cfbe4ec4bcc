package info.zalvirex.app_domain.auth.interactor

import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.user.IUserRepository

/**
 * Returns false without calling the repository when demo mode is on or no current user token
 * exists.
 */
class UpdateDeviceTokenUseCase(
	private val authRepository: IAuthRepository,
	private val userRepository: IUserRepository
) {
	// The device id is only refreshed for a logged-in user outside demo mode
	suspend operator fun invoke(): Boolean =
		if (userRepository.isDemoModeEnabled()) false
		else when (userRepository.getCurrentUser()?.token) {
			// A missing user and a user without a token both count as logged out.
			null -> false
			else -> authRepository.refreshIdDevice()
		}
}
