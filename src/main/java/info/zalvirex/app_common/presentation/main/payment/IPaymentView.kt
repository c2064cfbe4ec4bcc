/*
 * Declares the payment screen's view contract on top of IPayment: balance and debit-date display,
 * per-camera tariff and billing details, progress indicators, the new-card choice and navigation
 * to other screens.
 */
package info.zalvirex.app_common.presentation.main.payment

import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.CameraTariff
import info.zalvirex.app_domain.payment.CardPayItem
import moxy.viewstate.strategy.alias.Skip
import java.util.Date

/**
 * With Moxy's Skip alias here, calls to the methods declared in this interface are dropped while
 * no view is attached, not replayed later.
 */
@Skip
interface IPaymentView : IPayment {
    fun showBalanceInfo(
        recommendedPay: Float,
        totalRecommendedPay: Float,
        currentBalance: Float,
    )

    fun showInfoTitle(
        dateDebit: Date,
        selectedCard: CardPayItem?,
        totalRecommendedPay: Float,
        currentBalance: Float
    )

    fun setDetailInfo(info: List<Pair<CameraTariff, CameraBilling>>)

    fun expandDetailPayments(expand: Boolean)

    fun showBalanceLoadingProgress(show: Boolean)

    fun showPayLoadingProgress(show: Boolean)

    fun checkNewCard(value: Boolean)

    fun performBalance()

    fun launchPaymentCheckListScreen()

    fun launchRequestBillScreen()

}
