/*
 * Camera sharing view that adds a settings-screen signal, with all its commands skipped rather
 * than queued.
 */
package info.zalvirex.app_common.presentation.settings.share

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ICamSharedView : ISharedView {
    fun showSettingsScreen()
}
