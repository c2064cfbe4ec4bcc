/*
 * Outcome of a payment check: result holds one of the status codes below, alongside a message and
 * url.
 */
package info.zalvirex.app_domain.billing

data class PaymentCheckResult(val result: Int, val message: String, val url: String) {
    companion object {
        const val SENDING_STATUS_FAILED_SENDING = 0
        const val SENDING_STATUS_SUCCESS_SEND = 1
        const val SENDING_STATUS_FAILED_SAVED = 90_000
        const val SENDING_STATUS_SUCCESS_SAVED = 90_001
    }
}
