package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

/**
 * Модель запроса смены тарифа
 */
data class ChangeTariffRequest(
    @SerializedName("id_tariff") var tariffId: Int
)
