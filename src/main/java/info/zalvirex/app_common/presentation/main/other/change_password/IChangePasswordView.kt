/*
 * Declares the change-password screen's view calls; its own methods default to Moxy's Skip
 * strategy, and the password-information call comes from IPasswordView.
 */
package info.zalvirex.app_common.presentation.main.other.change_password

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IChangePasswordView : IPasswordView {
    fun setNewPassword(value: String)
    fun setNewPasswordRepeat(value: String)
    fun enableSubmitButton(value: Boolean)

    fun onChangePasswordSuccess()
}
