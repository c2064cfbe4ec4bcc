// Stand-in for Google Pay (com.google.android.gms.wallet): a local billing stand-in that answers
// "not ready" and "not paid" unless a test sets otherwise; not the real library.
package com.google.android.gms.wallet

/**
 * What the stand-in answers. Out of the box Google Pay is not ready and no payment is made; only
 * tests change these.
 */
object WalletStandIn {
    /** Answer of PaymentsClient.isReadyToPay. */
    @Volatile
    var readyToPay: Boolean = false

    /** Payment data JSON returned by PaymentsClient.loadPaymentData; null means nothing is paid. */
    @Volatile
    var paymentDataJson: String? = null

    fun reset() {
        readyToPay = false
        paymentDataJson = null
    }
}
