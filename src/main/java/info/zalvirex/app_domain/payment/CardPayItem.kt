/*
 * Pairs a saved payment card with a mutable checked flag for selection.
 */
package info.zalvirex.app_domain.payment

import info.zalvirex.app_domain.billing.PaymentCard

data class CardPayItem(
    var card: PaymentCard,
    var isChecked: Boolean = false
)
