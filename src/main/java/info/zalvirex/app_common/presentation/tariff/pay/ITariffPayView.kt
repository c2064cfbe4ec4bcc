/*
 * Tariff payment screen contract: adds pay-sum binding, bill-request visibility, close and
 * bill-screen launch to the support-contact and payment calls.
 */
package info.zalvirex.app_common.presentation.tariff.pay

import info.zalvirex.app_common.presentation.common.ISupportContactView
import info.zalvirex.app_common.presentation.main.payment.IPayment

import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.Skip

@Skip
interface ITariffPayView : ISupportContactView, IPayment {

    /**
     * Single-state: each bind call discards all earlier queued commands.
     */
    @StateStrategyType(SingleStateStrategy::class)
    fun bind(paySum: Float)

    fun changeRequestBillVisibility(isVisible: Boolean)

    fun close()

    fun launchRequestBillScreen()
}
