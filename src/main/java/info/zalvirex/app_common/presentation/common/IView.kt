/*
 * Base Moxy contract for loading state, snackbars with an action, toasts by resource id or text,
 * and opening URLs. With Skip, calls arriving while no view is attached are dropped.
 */
package info.zalvirex.app_common.presentation.common

import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IView : MvpView {
    fun showLoadingProgress(show: Boolean)
    fun showSnack(messageId: Int, action: Action)
    fun showSnack(message: String, action: Action)
    fun toast(messageId: Int)
    fun toast(message: String)
    fun openUrl(url: String)
}
