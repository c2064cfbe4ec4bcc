/*
 * Signs in with an operator, including demo mode, by calling the auth repository in a coroutine
 * tied to the presenter's lifetime. The view is locked and shows progress for the whole request.
 * The presenter sends success or error statistics events, then either opens the main screen or
 * shows a toast chosen from the error code and message.
 */
package info.zalvirex.app_common.presentation.auth.root

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_common.presentation.common.sendEventSuccessResponse
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.user.IUserRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class AuthFlowPresenter @Inject constructor(
    private val authRepository: IAuthRepository,
    private val userRepository: IUserRepository
) : ABasePresenter<IAuthView>() {

    companion object {
        /**
         * Error code for wrong credentials; it gets its own message only when the app has a single
         * domain.
         */
        private const val INVALID_LOGIN_OR_PASSWORD_CODE_ERROR = 1001
    }

    fun onDemoModeClicked(hasMultipleDomains: Boolean, demoCredentials: String) {
        StatHelper.send("Авторизация. Демоверсия")
        // The demo flag is stored before the request is made, and the demo credentials string
        // serves as both login and password.
        userRepository.saveDemoModeState(true)
        signInWithOperator(
            SignInRequestParams(login = demoCredentials, password = demoCredentials, operatorShortName = "demo"),
            hasMultipleDomains
        )
    }

    fun signInWithOperator(requestParams: SignInRequestParams, hasMultipleDomains: Boolean) {
        viewState.enableUi(false)
        viewState.showLoadingProgress(true)

        presenterScope.launch {
            try {
                authRepository.signInWithOperator(requestParams)
                sendEventSuccessResponse("Авторизация. Ответ")
                viewState.launchMainScreen()
            } catch (e: Exception) {
                logE("Error when sign in with operator id", e)
                e.printStackTrace()
                val exception = e.repositoryException()
                sendEventErrorResponse("Авторизация. Ответ", exception)
                // With code 1001 and hasMultipleDomains false, the invalid-data toast is shown.
                // The same code with true falls through to the server message, or to the generic
                // unknown-error text when there is none.
                if (exception.code == INVALID_LOGIN_OR_PASSWORD_CODE_ERROR && !hasMultipleDomains) {
                    viewState.toast(R.string.auth_sign_in_invalid_data)
                } else {
                    exception.errorMessageOrNull?.let {
                        viewState.toast(it)
                    } ?: viewState.toast(R.string.unknown_error)
                }
            } finally {
                // Runs after success, failure or cancellation, so the UI is unlocked again in
                // every case.
                viewState.showLoadingProgress(false)
                viewState.enableUi(true)
            }
        }
    }
}
