/*
 * Gives Moxy a fresh INotifySettingsView$$State for NotifySettingsPresenter, which holds view
 * commands and replays them to attached views.
 */
package info.zalvirex.app_common.presentation.settings.notify

import info.zalvirex.app_common.presentation.settings.schedule.`INotifySettingsView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `NotifySettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `INotifySettingsView$$State`()
}
