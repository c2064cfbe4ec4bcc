/*
 * Notification-settings view contract; the class-level @Skip gives each call SkipStrategy, so no
 * call is replayed to a view that attaches later.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import info.zalvirex.app_common.presentation.settings.ISettingsView
import info.zalvirex.app_domain.cameras.CamNotify

import moxy.viewstate.strategy.alias.Skip

@Skip
interface INotifySettingsView : ISettingsView {
    fun updateBaseNotify(camNotify: CamNotify)
    fun updateNotify(camNotify: CamNotify)
}
