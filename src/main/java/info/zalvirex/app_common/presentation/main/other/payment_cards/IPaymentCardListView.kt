/*
 * Declares the payment card list screen's view calls by combining list updates and card payment
 * results with refresh and dialog calls; the methods declared here default to Moxy's Skip
 * strategy.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards

import info.zalvirex.app_common.presentation.common.list.IListView
import info.zalvirex.app_common.presentation.main.payment.ICardPayment
import info.zalvirex.app_domain.billing.PaymentCard

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IPaymentCardListView : IListView<PaymentCard>, ICardPayment {

    fun refreshCards()
    fun showConfirmDialogDeleteCard(onAgreeClicked: () -> Unit)
    fun showAddedCardDialog()
}
