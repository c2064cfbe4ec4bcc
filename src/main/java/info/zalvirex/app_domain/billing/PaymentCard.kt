/*
 * Gson-mapped saved card; the JSON status field is kept as autoRenewal.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class PaymentCard(
    @SerializedName("id_binding")
    var id: Int,
    @SerializedName("card_pan")
    var number: String?,
    @SerializedName("card_expiration")
    var expired: String?,
    @SerializedName("status")
    var autoRenewal: Int? = 0,
    @SerializedName("position")
    var position: Int = 0
) {
    /**
     * True only for status 1; 0, null or any other value reads as false.
     */
    val isAutoRenewal: Boolean get() = autoRenewal == 1
}
