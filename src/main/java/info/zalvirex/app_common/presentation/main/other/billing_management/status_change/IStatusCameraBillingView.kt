/*
 * View contract for the camera billing status screen: payment amount, button title, dialog and
 * success signals, all under SkipStrategy and so never queued for replay.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management.status_change

import info.zalvirex.app_common.presentation.common.IView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface IStatusCameraBillingView : IView {
    fun showLoadingProgressRemainPay(show: Boolean)
    fun showRemainPay(remainPay: Float)
    fun showNextMonthBtnTitle(nextMonth: String)
    fun showNeedMoneyDialog()
    fun onSuccess()
}
