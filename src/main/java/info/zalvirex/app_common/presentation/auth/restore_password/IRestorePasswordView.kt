/*
 * Moxy view for restoring a password, driven by a presenter through a code timer, password inputs,
 * confirm button, failure report and main-screen launch. SkipStrategy on the interface means calls
 * made while no view is attached are dropped, not replayed.
 */
package info.zalvirex.app_common.presentation.auth.restore_password

import info.zalvirex.app_common.presentation.main.other.change_password.IPasswordView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface IRestorePasswordView : IPasswordView {

    fun startTimer(value: Long)

    fun showTitleInfo()

    fun enableBtnConfirm(enable: Boolean)

    fun failureRestorePassword()

    fun showPasswordInputs(value: Boolean)

    fun showCodeTimer(value: Boolean)

    fun setNewPassword(value: String)

    fun setNewPasswordRepeat(value: String)

    fun launchMainScreen()
}
