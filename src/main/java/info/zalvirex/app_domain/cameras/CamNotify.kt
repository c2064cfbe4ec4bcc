/*
 * Carries a camera's notification settings as Gson-mapped flags: a master switch, two event-type
 * flags and three delivery channels. The schedule is declared outside the constructor, so the
 * generated equals, hashCode and copy ignore it.
 */
package info.zalvirex.app_domain.cameras

import com.google.gson.annotations.SerializedName

data class CamNotify(
        @SerializedName(value = "enabled")
        val isEnabled: Boolean,

        @SerializedName(value = "notify_about_detection")
        val isAboutDetection: Boolean,

        @SerializedName(value = "notify_about_monitoring")
        val isAboutMonitoring: Boolean,

        @SerializedName(value = "notify_by_push")
        val isByPush: Boolean,

        @SerializedName(value = "notify_by_email")
        val isByEmail: Boolean,

        @SerializedName(value = "notify_by_telegram")
        val isByTelegram: Boolean
) {
    @Deprecated("replace to parameters or global fields")
    var schedule: CamNotifySchedule? = null

    /**
     * Appends schedule explicitly because it is not a constructor property.
     */
    override fun toString(): String {
        return super.toString() + " => schedule: $schedule"
    }
}
