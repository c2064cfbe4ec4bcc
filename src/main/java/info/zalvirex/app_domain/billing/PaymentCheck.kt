/*
 * Gson-mapped, Serializable payment record; money and fullsumm default to zero, and type holds a
 * string code defined below.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class PaymentCheck(
    @SerializedName("id_pay")
    var id: String,
    @SerializedName("d")
    var date: Date,
    @SerializedName("money")
    var money: Float = 0f,
    @SerializedName("fullsumm")
    var fullsumm: Float = 0f,
    @SerializedName("id_ptype")
    var type: String
) : Serializable {
    /**
     * The codes are strings, matching the String type field read from id_ptype.
     */
    companion object {
        /**
         * Оплата абонентской платы
         */
        const val TYPE_SUBSCRIPTION_FEE = "1"

        /**
         * Пополнение баланса
         */
        const val TYPE_BALANCE = "2"
    }
}
