/*
 * Drives the second step of a password restore. The view reports the typed code and both new
 * passwords, and the presenter shows or hides the inputs, the timer and the confirm button, then
 * sends the login, code and new password to the auth repository. The caller must set
 * signInRequestParams and aliveTimeSms before use: onFirstViewAttach starts the timer only when
 * aliveTimeSms is non-null, and onCodeConfirmClicked silently returns while the params are null.
 * The password fields and their checks come from BasePasswordPresenter.
 */
package info.zalvirex.app_common.presentation.auth.restore_password

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.main.other.change_password.BasePasswordPresenter
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.auth.IAuthRepository
import info.zalvirex.app_domain.auth.SignInRequestParams
import info.zalvirex.app_domain.user.User

import io.reactivex.rxjava3.core.MaybeObserver
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class RestorePasswordPresenter @Inject constructor(
    val authRepository: IAuthRepository
) : BasePasswordPresenter<IRestorePasswordView>() {

    var signInRequestParams: SignInRequestParams? = null
    /**
     * Timer length passed to startTimer on first attach; while it is null, no timer starts.
     */
    var aliveTimeSms: Long? = null
    var code: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showTitleInfo()
        viewState.showLoadingProgress(false)

        aliveTimeSms?.let {
            viewState.startTimer(it)
        }
    }

    /**
     * With "12", the password inputs stay hidden, the timer shows, and the short-circuit skips
     * validatePassword, so the button ends up disabled. With "1234", validatePassword runs and
     * sets the button, then the next call sets it again to the same combined result.
     */
    fun onCodeChanged(value: String) {
        code = value
        viewState.showPasswordInputs(code.length == 4)
        viewState.enableBtnConfirm(code.length == 4 && validatePassword())
        viewState.showCodeTimer(code.length != 4)
    }


    fun onCodeConfirmClicked() {
        if (!validatePassword())
            return

        // The login and operator are reused from the earlier request; only the code and the
        // newPasswordRepeat value are new.
        val _signInRequestParams = signInRequestParams ?: return
        val requestParams = with(_signInRequestParams) {
            SignInRequestParams(
                login = login,
                password = newPasswordRepeat,
                confirmationCode = code,
                operatorShortName = operatorShortName
            )
        }

        viewState.showLoadingProgress(true)
        authRepository.confirmRestorePassword(object : MaybeObserver<User> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: User) {
                viewState.showLoadingProgress(false)
                viewState.toast(R.string.restore_password_successfully)
                viewState.launchMainScreen()
            }

            override fun onError(e: Throwable) {
                // Progress is cleared on every error, but an error without a message shows no
                // toast.
                e.getErrorMessageOrNull()?.let { viewState.toast(it) }
                viewState.showLoadingProgress(false)
            }

            override fun onComplete() {
                //nothing
            }
        }, requestParams)
    }


    fun onPasswordChange(value: String) {
        // Trimmed text is pushed back to the field only when trimming changed it, so the view is
        // not rewritten on every keystroke.
        val newValue = trimString(value)
        if (value != newValue) {
            viewState.setNewPassword(newValue)
        }
        newPassword = newValue
        validatePassword()
    }

    fun onPasswordRepeatChange(value: String) {
        val newValue = trimString(value)
        if (value != newValue) {
            viewState.setNewPasswordRepeat(newValue)
        }
        newPasswordRepeat = newValue
        validatePassword()
    }

    private fun validatePassword(): Boolean {
        val isValidPassword = validateNewPasswords()
        viewState.showPasswordInformation(!isValidPassword, messageTextId)
        viewState.enableBtnConfirm(isValidPassword)
        return isValidPassword
    }
}
