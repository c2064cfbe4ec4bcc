/*
 * Gson-mapped payment reply: integer result code, message, payment id, and a url that may be null.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class PayBillingResult(
    @SerializedName("result")
    val result: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("id_pay")
    val payId: String,
    @SerializedName("url")
    val url: String?
)
