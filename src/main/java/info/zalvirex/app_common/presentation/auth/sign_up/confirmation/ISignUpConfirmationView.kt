/*
 * Declares the commands a presenter sends to the sign-up code confirmation screen: the title,
 * button states, resend timer, retry mode, an account dialog and navigation.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation

import androidx.annotation.StringRes
import info.zalvirex.app_common.presentation.common.ISupportContactView
import moxy.viewstate.strategy.alias.Skip

/**
 * With Skip, Moxy keeps none of these commands for replay, so a view attached later never sees
 * calls made while it was detached.
 */
@Skip
interface ISignUpConfirmationView : ISupportContactView {
    fun showTitleInfo(@StringRes titleRes: Int, value: String?)

    fun enableBtnConfirm(enable: Boolean)

    fun enableBtnNewCodeSms(enable: Boolean)

    fun startTimer(value: Long)

    fun refreshTimer(codeTimeLive: Long)

    fun setModeRetry(value: Boolean)

    fun showGLAccountDialog(positiveAction: () -> Unit, negativeAction: () -> Unit)

    fun launchGLAddressListScreen()

    fun launchMainScreen()

}
