/*
 * Wraps the JSON pay_type value, whose known values are BILL and CARD.
 */
package info.zalvirex.app_domain.payment

import com.google.gson.annotations.SerializedName

data class PayType(
    @SerializedName("pay_type") var payType: String,
) {
    companion object {
        const val BILL = "bill"
        const val CARD = "card"
    }
}
