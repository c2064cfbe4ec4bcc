/*
 * Holds one camera's billing record, read from JSON through Gson's SerializedName keys, and offers
 * three yes/no checks over its numbers. Serializable lets the whole record be passed as one Java
 * serialized object.
 */
package info.zalvirex.app_domain.billing

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Only cameraId must be given to the constructor; every other field defaults to 0 or null.
 */
data class CameraBilling(
    @SerializedName("id_camera") var cameraId: Int,
    @SerializedName("id_camera_vc") var cameraIdVc: Int = 0,
    @SerializedName("short_name") var shortName: String? = null,
    @SerializedName("next_service_status") var nextServiceStatus: Int = 0,
    @SerializedName("real_status") var realStatus: Int = 0,
    @SerializedName("id_tariff") var tariffId: Int = 0,
    @SerializedName("tariff_name") var tariffName: String? = null,
    @SerializedName("description") var description: List<String>? = null,
    @SerializedName("ab_plata") var subsFee: Int = 0,
    @SerializedName("archive_period_name") var archivePeriodName: String? = null,
    @SerializedName("archive_period_days") var countArchiveDays: Int = 0,
    @SerializedName("test_days") var countTestDays: Int = 0,
    @SerializedName("trial_days") var countTrialDays: Int? = 0,
    @SerializedName("pos") var position: Int = 0,
    @SerializedName("date_start_period") var dateStartPeriod: Date? = null,
    @SerializedName("date_end_period") var dateEndPeriod: Date? = null
) : Serializable {

    enum class Status {
        OFF,
        ON,
        NO_PAYMENT
    }

    /**
     * Auto-payment counts as on only when nextServiceStatus is exactly 1; 0, 2 or any other value
     * gives false.
     */
    fun isEnabledAutoPayment(): Boolean {
        return nextServiceStatus == 1
    }

    /**
     * An archive of 0 or negative days counts as no archive.
     */
    fun hasArchive(): Boolean {
        return countArchiveDays > 0
    }

    /**
     * countTrialDays is the only nullable count, so null is read as 0: null, 0 or negatives give
     * false, while 7 gives true.
     */
    fun hasTrial(): Boolean {
        return (countTrialDays ?: 0) > 0
    }
}
