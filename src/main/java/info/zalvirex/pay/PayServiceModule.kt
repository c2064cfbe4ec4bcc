/*
 * Connects a promise-based caller to the Google Pay client. It checks readiness and launches the
 * payment sheet, then settles the stored promise when the host activity forwards the result. The
 * payments client is created lazily from the activity and cached, and its environment follows the
 * manager's debug flag. Only one payment request can be pending at a time; its promise is stored
 * while it runs and cleared when the result arrives or the launch fails. The host must pass its
 * onActivityResult calls to this listener, or payment promises will not settle.
 */
package info.zalvirex.pay

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import java.util.concurrent.CancellationException

class PayServiceModule(
    private val activity: Activity?,
    private val payManager: PayManager
) : IOnActivityResultListener {

    private data class Tools(
        val client: PaymentsClient,
        val activity: Activity
    )

    private var client: PaymentsClient? = null
    /**
     * Promise of the payment in flight. While it is non-null, a new runPayRequest is refused.
     */
    private var payPromise: Promise? = null

    private fun getPaymentTools(): Tools? {
        // Locked so that concurrent callers create at most one client.
        synchronized(this) {
            // Without an activity, the cached client and pending promise are dropped and no tools
            // are returned.
            val currentActivity = activity ?: run {
                client = null
                payPromise = null
                return null
            }
            if (client == null) {
                client = Wallet.getPaymentsClient(
                    currentActivity, Wallet.WalletOptions.Builder()
                        .setEnvironment(if (payManager.isDebug) WalletConstants.ENVIRONMENT_TEST else WalletConstants.ENVIRONMENT_PRODUCTION)
                        .build()
                ).also {
                    // If the factory yields null, the cache stays empty, so the next call tries
                    // again.
                    if (it == null) return null
                }
            }
            return Tools(client!!, currentActivity)
        }
    }

    fun isReadyToPayRequest(promise: Promise) {
        val paymentTools = getPaymentTools() ?: run {
            promise.reject(IllegalStateException("Payment client undefined"))
            return
        }
        // The toString output of the manager's request is handed to fromJson as JSON text.
        val readyToPayRequestJson = payManager.isReadyToPayRequest().toString()
        Log.d(getName(), "Is ready request: $readyToPayRequestJson")
        val request = IsReadyToPayRequest.fromJson(readyToPayRequestJson)
        paymentTools.client.isReadyToPay(request).addOnCompleteListener(OnCompleteListener<Boolean> { task ->
            try {
                // Only an exact true resolves. False, null, or an ApiException from getResult
                // rejects the promise.
                if (task.getResult(ApiException::class.java) != true) {
                    throw IllegalStateException("Api not ready")
                }
                promise.resolve(hashMapOf("success" to true))
            } catch (e: Exception) {
                promise.reject(e)
            }
        })
    }

    fun runPayRequest(options: HashMap<String, String>, promise: Promise) {
        // Rejects a second call while an earlier payment result is still pending.
        if (payPromise != null) {
            promise.reject(IllegalStateException("Last pay request not resolved yet. Please wait"))
            return
        }
        try {
            // Stored before anything can fail, so the catch below can clear it.
            payPromise = promise
            val paymentTools = getPaymentTools() ?: throw IllegalStateException("Payment client undefined")
            val paymentDataRequest = payManager.paymentDataRequest
            paymentDataRequest.allowedPaymentMethods[0].parameters
            if (options.containsKey("currencyCode")) {
                // These edits change the manager's single shared request, so a later call that
                // omits an option reuses the value set here.
                paymentDataRequest.transactionInfo.currencyCode = options["currencyCode"] ?: ""
            }
            if (options.containsKey("totalPrice")) {
                paymentDataRequest.transactionInfo.totalPrice = options["totalPrice"] ?: ""
            }
            val request = paymentDataRequest.toString()
            Log.d(getName(), "Payment request: $request")
            // Shows the payment sheet. Its outcome comes back through onActivityResult with the
            // request code below, not through this method.
            AutoResolveHelper.resolveTask(
                paymentTools.client.loadPaymentData(com.google.android.gms.wallet.PaymentDataRequest.fromJson(request)),
                paymentTools.activity, LOAD_PAYMENT_DATA_REQUEST_CODE)
        } catch (e: Exception) {
            payPromise = null
            promise.reject(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            // Cleared first so that another payment can start once this result is handled.
            payPromise?.also { promise ->
                payPromise = null
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (intent == null) return
                        try {
                            val json = PaymentData.getFromIntent(intent)?.toJson()
                                ?: throw IllegalStateException("Returned data is undefined")
                            // Parses the returned JSON and resolves with both token fields, plus
                            // the raw JSON under "response".
                            info.zalvirex.pay.data.PaymentData(json).let {
                                promise.resolve(
                                    hashMapOf(
                                        "token" to it.paymentMethodData.tokenizationData.token,
                                        "tokenScreened" to it.paymentMethodData.tokenizationData.tokenScreened,
                                        "response" to json
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            promise.reject(e)
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        promise.reject(CancellationException("Cancel operation"))
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        // When the intent carries a status, it becomes the error message.
                        val status = AutoResolveHelper.getStatusFromIntent(intent)
                        promise.reject(Exception(status?.toString() ?: "Undefined error"))
                    }
                }
            }
        }
    }

    /**
     * Log tag.
     */
    private fun getName() = "GlPayModule"

    companion object {
        /**
         * The same code must be used by resolveTask and onActivityResult so the payment result is
         * routed back here.
         */
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 1234
    }
}
