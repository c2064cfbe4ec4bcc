package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

/**
 * Модель тарифа видеонаблюдения
 */
data class CameraTariff(
    @SerializedName("id_abon") var abonId: Int? = null,
    @SerializedName("id_camera_vc") var vcCameraId: String? = null,
    @SerializedName("id_aob") var aobId: String? = null,
    @SerializedName("id_service") var serviceId: String? = null,
    @SerializedName("id_service_type") var serviceTypeId: String? = null,
    @SerializedName("service_type_name") var serviceTypeName: String? = null,
    @SerializedName("tarif_money") var tariffMoney: String? = null,
    @SerializedName("money") var money: String? = null,
    @SerializedName("id_tariff") var tariffId: String? = null,
    @SerializedName("tariff_name") var tariffName: String? = null,
    @SerializedName("description") var description: List<String>? = null,
    @SerializedName("ab_plata") var abonPlata: Int = 0,
    @SerializedName("full_ab_plata") val fullAbonPlata: Int = 0,
    @SerializedName("ab_plata_discount") var abonPlataDiscount: String? = null,
    @SerializedName("id_atype") var atypeId: String? = null,
    @SerializedName("id_archive_period") var archivePeriodId: String? = null,
    @SerializedName("desc_recomm_pay") var descriptionRecommendedPay: String? = null,
    @SerializedName("archive_period_name") var archivePeriodName: String? = null,
    @SerializedName("archive_period_days") var archivePeriodDays: String? = null,
    @SerializedName("test_days") var testDays: String? = null
)
