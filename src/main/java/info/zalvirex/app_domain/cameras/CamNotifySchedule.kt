/*
 * Wraps the notification schedules read from the JSON "data" key.
 */
package info.zalvirex.app_domain.cameras

import com.google.gson.annotations.SerializedName

data class CamNotifySchedule(
        @SerializedName("data")
        val schedules: List<NotifySchedule> = emptyList()
)
