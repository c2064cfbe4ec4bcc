// Stand-in for Google Pay (com.google.android.gms.wallet): a local billing stand-in that answers
// "not ready" and "not paid" unless a test sets WalletStandIn otherwise; not the real library.
package com.google.android.gms.wallet

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor() {

    /**
     * Completes with WalletStandIn.readyToPay (false unless a test set it).
     */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(WalletStandIn.readyToPay)

    /**
     * Completes with WalletStandIn.paymentDataJson as the payment data; without it the task fails
     * with an ApiException, as Google Pay is not available here.
     */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        // Both methods ignore their request, while the library sends it to Google Play services.
        val json = WalletStandIn.paymentDataJson
            ?: return Tasks.forException(
                ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available"))
            )
        return Tasks.forResult(PaymentData(json))
    }
}
