/*
 * Gives Moxy the view state for ScheduleSettingsPresenter by creating a new
 * IScheduleSettingsView$$State on each call.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ScheduleSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IScheduleSettingsView$$State`()
    }
}
