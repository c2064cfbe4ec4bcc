/*
 * Holds the reply to a tariff change: a result code, a message and the remaining sum to pay as
 * text.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

/**
 * Модель ответа смены тарифа
 */
data class ChangeTariffResponse(
    @SerializedName("result") var result: Int,
    @SerializedName("message") var message: String?,
    @SerializedName("remain_pay") var remainPay: String?
) {
    /**
     * Parses remainPay as a float, giving 0 when it is null or empty; "150.5" yields 150.5.
     */
    val needSumPay: Float
        get() = remainPay?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0F
}
