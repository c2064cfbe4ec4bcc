/*
 * Extends the timezone view with handing on an updated camera and toggling a waiting indicator.
 */
package info.zalvirex.app_common.presentation.settings.timezone

import info.zalvirex.app_domain.cameras.Camera
import moxy.viewstate.strategy.alias.Skip

@Skip
interface ITimezoneView : ITimezoneBaseView {
    fun update(camera: Camera)
    fun wait(show: Boolean)
}
