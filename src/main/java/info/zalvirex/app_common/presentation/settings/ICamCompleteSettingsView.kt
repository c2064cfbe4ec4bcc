/*
 * Declares the callback that receives the finished camera list, which may be null.
 */
package info.zalvirex.app_common.presentation.settings

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.cameras.Camera

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ICamCompleteSettingsView : IView {
    fun onCamsComplete(cams: List<Camera>?)
}
