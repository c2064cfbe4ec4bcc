/*
 * Gson-mapped reply to a remaining-payment query: a result string, a message, and the remain_pay,
 * ab_plata and balance amounts as floats.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class RemainPayResponse(

    @SerializedName("result")
    var result: String,

    @SerializedName("message")
    var message: String,

    @SerializedName("remain_pay")
    var remainPay: Float,

    @SerializedName("ab_plata")
    var abonPlata: Float,

    @SerializedName("balance")
    var balance: Float
)
