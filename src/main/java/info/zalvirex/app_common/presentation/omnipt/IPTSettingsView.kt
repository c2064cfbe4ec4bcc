/*
 * Extends the base view contract with a camera-selection callback whose ssid may be null.
 */
package info.zalvirex.app_common.presentation.omnipt

import info.zalvirex.app_common.presentation.common.IView

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IPTSettingsView : IView {

    fun onSelectCamera(ssid: String?)

}
