/*
 * Declares the payment check detail screen's commands on top of IView; @Skip gives each one a
 * strategy that keeps no command for views attached later.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.billing.PaymentCheck
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IPaymentCheckDetailView : IView {

    fun showPaymentCheckInfo(paymentCheck: PaymentCheck?)
    fun showUserEmail(email: String)
    fun enableSendBtn(enable: Boolean)
    fun showSendEmailLoadingProgress(show: Boolean)
    /**
     * hasValidEmail is false when a caller passes only enable.
     */
    fun enableUi(enable: Boolean, hasValidEmail: Boolean = false)
    fun launchCheckDownload(url: String)
    fun launchStatusSendingCheckScreen(status: Int)

}
