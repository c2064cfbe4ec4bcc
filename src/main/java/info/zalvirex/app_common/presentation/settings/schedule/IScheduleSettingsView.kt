/*
 * Extends the notification view with schedule calls; @AddToEndSingle covers only these two, so the
 * latest list and sheet request are replayed, while inherited calls stay Skip.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import info.zalvirex.app_domain.cameras.Interval
import info.zalvirex.app_domain.cameras.NotifySchedule

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface IScheduleSettingsView : INotifySettingsView {
    fun setSchedules(schedules: List<ScheduleSettingsItem>)
    fun showContextFragment(
        type: ScheduleSettingsBottomSheet.Type,
        interval: Pair<Interval, Set<NotifySchedule.Day>>? = null
    )
}
