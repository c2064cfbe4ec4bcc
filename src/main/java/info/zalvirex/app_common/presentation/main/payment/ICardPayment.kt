/*
 * Declares the view callback that receives the billing result of a completed card purchase, so the
 * payment status can be checked.
 */
package info.zalvirex.app_common.presentation.main.payment

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.billing.PayBillingResult

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ICardPayment : IView {
    /**
     * Покупка произведена, проинтегрировать статус оплаты
     */
    fun onPayInquiring(data: PayBillingResult)
}
