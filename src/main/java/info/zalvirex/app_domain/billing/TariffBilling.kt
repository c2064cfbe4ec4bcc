/*
 * Tariff record read from JSON by Gson, with the keys mapped onto renamed fields, and Serializable
 * so a whole instance can be passed on.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TariffBilling(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: List<String>?,

    @SerializedName("ab_plata")
    val payment: Int,

    @SerializedName("full_ab_plata")
    val fullPayment: Int,

    @SerializedName("id_atype")
    val aTypeId: Int,

    @SerializedName("id_archive_period")
    val archivePeriodId: Int,

    @SerializedName("archive_period_name")
    val nameArchiveDays: String?,

    @SerializedName("archive_period_days")
    val countArchiveDays: Int,

    @SerializedName("test_days")
    val countTestDays: Int,

    @SerializedName("users_choice")
    val usersChoice: Boolean = false,

    @SerializedName("has_discount")
    private val hasDiscount: Boolean = false,

    @SerializedName("pay_days")
    val payDays: Int? = 0,

    @SerializedName("abon_description")
    val promoDescription: String?

) : Serializable {
    companion object {
        private const val DEFAULT_DAYS_OF_MONTH = 30
    }

    /**
     * Uses integer division of payDays by 30, so 90 gives 3, 45 gives 1 and 29 gives 0, and the
     * result is null when payDays is null.
     */
    fun payMonths() = payDays?.div(DEFAULT_DAYS_OF_MONTH)
}
