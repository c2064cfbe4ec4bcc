/*
 * Receives per-card list item events: deletion, auto-renewal switch changes, and auto-renewal text
 * taps, each with a view for a tooltip.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards

import android.view.View

import info.zalvirex.app_domain.billing.PaymentCard

interface IPaymentCardClickListener {
    fun onDeleteClicked(item: PaymentCard)
    fun onAutoRenewalSwitchCheckedChanged(item: PaymentCard, isChecked: Boolean)
    fun onAutoRenewalTextClicked(item: PaymentCard, vTooltip: View)
}
