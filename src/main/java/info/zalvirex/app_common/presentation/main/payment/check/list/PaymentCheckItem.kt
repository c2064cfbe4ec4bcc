package info.zalvirex.app_common.presentation.main.payment.check.list

import info.zalvirex.app_domain.billing.PaymentCheck

/**
 * typeItem defaults to 1. Header and loading rows may have paymentCheck null.
 */
data class PaymentCheckItem(
    var typeItem:Int = 1,
    var paymentCheck:PaymentCheck? = null
)
