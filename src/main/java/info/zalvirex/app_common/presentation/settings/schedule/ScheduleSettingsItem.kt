/*
 * One schedule row: either a HEADER for a day with its on/off state, or an INTERVAL holding one
 * time interval of that day.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import info.zalvirex.app_domain.cameras.Interval
import info.zalvirex.app_domain.cameras.NotifySchedule

data class ScheduleSettingsItem(
    val type: Type,
    val day: NotifySchedule.Day,
    var isEnabled: Boolean,
    val interval: Interval? = null,
) {

    enum class Type {
        HEADER,
        INTERVAL
    }
}
