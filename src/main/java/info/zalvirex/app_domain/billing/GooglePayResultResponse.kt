/*
 * Gson maps the JSON keys result, message and payment_token onto three strings, payment_token
 * becoming payCode.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class GooglePayResultResponse(
    @SerializedName("result")
    var result: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("payment_token")
    var payCode: String
)
