/*
 * Gson-serialized payment body: amount as text, a nullable token, and a type defaulting to 1.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class GooglePayRequest(
    @SerializedName("money")
    var money: String,
    @SerializedName("payment_token")
    var token: String?,
    @SerializedName("platform_payment_type")
    var type: Int = 1
)
