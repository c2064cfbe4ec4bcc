package info.zalvirex.app_common.presentation.main.payment.check.list

import info.zalvirex.app_domain.billing.PaymentCheck

/**
 * typeItem defaults to a check row. Header and loading rows may have paymentCheck null.
 */
data class PaymentCheckItem(
    var typeItem:Int = PaymentCheckListAdapter.TYPE_ITEM_PAYMENT_CHECK,
    var paymentCheck:PaymentCheck? = null
)
