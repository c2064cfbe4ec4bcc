/*
 * Keeps the old password alongside the inherited new-password fields and revalidates all of them
 * whenever any field changes. Each result goes to the view as a message and as the submit button's
 * state. New-password input is trimmed, and when trimming changes it, the result is written back
 * to the view. On submit it revalidates and runs the change request in presenterScope, showing
 * progress until the request ends.
 */
package info.zalvirex.app_common.presentation.main.other.change_password

import info.zalvirex.app_common.R
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.auth.ChangePassword
import info.zalvirex.app_domain.auth.IAuthRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ChangePasswordPresenter @Inject constructor(
    val authRepository: IAuthRepository
) : BasePasswordPresenter<IChangePasswordView>() {

    var oldPassword: String = ""

    fun onOldPasswordChange(it: String) {
        oldPassword = it
        validatePasswords()
    }

    fun onNewPasswordChange(it: String) {
        val trimSpacesPassword = trimString(it)
        if (it != trimSpacesPassword) {
            viewState.setNewPassword(trimSpacesPassword)
        }
        newPassword = trimSpacesPassword
        validatePasswords()
    }

    fun onNewPasswordRepeatChange(it: String) {
        val trimSpacesPassword = trimString(it)
        if (it != trimSpacesPassword) {
            viewState.setNewPasswordRepeat(trimSpacesPassword)
        }
        newPasswordRepeat = trimSpacesPassword
        validatePasswords()
    }

    fun onSubmitClick() {
        // validatePasswords disables the button for invalid input; valid input disables it here,
        // so it stays off until the request ends.
        if (!validatePasswords()) {
            return
        }
        viewState.enableSubmitButton(false)

        presenterScope.launch {
            try {
                viewState.showLoadingProgress(show = true)

                // Sends newPasswordRepeat, which the validation just before this equated with
                // newPassword.
                val isChanged = authRepository.changePassword(
                    ChangePassword(oldPassword, newPasswordRepeat)
                )

                // A false result shows nothing and keeps the screen open; the finally block still
                // re-enables the button.
                if (isChanged) {
                    viewState.toast(R.string.change_password_successfully)
                    viewState.onChangePasswordSuccess()
                }
            } catch (e: Exception) {
                // An exception with no extracted message produces no feedback.
                e.getErrorMessageOrNull()?.let {
                    viewState.toast(it)
                }
            } finally {
                viewState.enableSubmitButton(true)
                viewState.showLoadingProgress(show = false)
            }
        }
    }

    private fun validatePasswords(): Boolean {
        // Cleared first so a message from an earlier failure cannot outlive a passing check.
        messageTextId = null

        // The && short-circuits: with an old password of "ab" only the old-password message is set
        // and the new passwords go unchecked, so at most one message appears.
        val isValidPasswords = validateOldPassword() && validateNewPasswords()
        viewState.showPasswordInformation(!isValidPasswords, messageTextId)

        viewState.enableSubmitButton(isValidPasswords)

        return isValidPasswords
    }

    private fun validateOldPassword(): Boolean {
        val isValidPassword = oldPassword.length in PASSWORD_LENGTH_RANGE
        if (!isValidPassword) {
            messageTextId = R.string.change_password_old_min_symbols
        }
        return isValidPassword
    }

    companion object {
        /**
         * Same inclusive 4..200 range as the base class, whose copy is private.
         */
        private val PASSWORD_LENGTH_RANGE = 4..200
    }
}
