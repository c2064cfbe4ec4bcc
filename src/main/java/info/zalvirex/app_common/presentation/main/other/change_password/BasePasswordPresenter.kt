/*
 * Holds the new password and its repeat for subclasses and checks them. A failed check leaves a
 * string resource id in messageTextId, and passing both checks leaves it null.
 */
package info.zalvirex.app_common.presentation.main.other.change_password

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter

abstract class BasePasswordPresenter<View : IPasswordView> : ABasePresenter<View>() {
    protected var newPassword: String = ""
    protected var newPasswordRepeat: String = ""

    protected var messageTextId: Int? = null

    protected fun validateNewPasswords(): Boolean {
        // Length is checked before equality, so "abc" typed into both fields yields the
        // minimum-length message, not the mismatch one.
        messageTextId = when {
            newPassword.length !in PASSWORD_LENGTH_RANGE -> R.string.change_password_new_min_symbols
            newPassword != newPasswordRepeat -> R.string.change_password_mismatch
            else -> null
        }
        return messageTextId == null
    }

    companion object {
        private val PASSWORD_LENGTH_RANGE = 4..200
    }
}
