/*
 * Account balance read from JSON, with a recommended payment and next month's tariffs.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

data class Balance(
	@field:SerializedName("balance") var balance: Float?,
	@field:SerializedName("recomm_pay") var recommendedPay: Float?,
	@field:SerializedName("next_month_pay") var nextMonthPay: List<CameraTariff>?
) {
	/**
	 * Sums fullAbonPlata over next month's tariffs, e.g. 100 and 250 give 350f; a null list gives
	 * 0f.
	 */
	val totalRecommendedPay: Float
		get() = nextMonthPay?.sumOf { it.fullAbonPlata }?.toFloat() ?: 0f
}
