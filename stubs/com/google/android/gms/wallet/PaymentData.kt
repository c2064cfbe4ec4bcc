// Stand-in for Google Pay (com.google.android.gms.wallet): a local billing stand-in, not the real
// library.
package com.google.android.gms.wallet

import android.content.Intent

/**
 * The payment result as the JSON the payment sheet returns.
 */
class PaymentData internal constructor(private val json: String) {

    fun toJson(): String = json

    companion object {
        internal const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        /**
         * The payment data carried by a result intent, or null when it carries none.
         */
        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? =
            intent.getStringExtra(EXTRA_PAYMENT_DATA)?.let { PaymentData(it) }
    }
}
