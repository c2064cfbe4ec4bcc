/*
 * Extends the finished-list callback with updates for one camera and for one camera's notification
 * settings.
 */
package info.zalvirex.app_common.presentation.settings

import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Camera

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ICamSettingsView : ICamCompleteSettingsView {
    fun updateCamera(camera: Camera?)
    fun updateNotify(camId: Long, notify: CamNotify?)
}
