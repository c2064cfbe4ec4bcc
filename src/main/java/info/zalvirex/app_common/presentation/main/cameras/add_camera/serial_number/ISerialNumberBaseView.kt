/*
 * Declares the callbacks the serial-number presenter drives; @Skip means every command reaches
 * only attached views and is never replayed.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.cameras.Camera
import moxy.viewstate.strategy.alias.Skip

@Skip
interface ISerialNumberBaseView : IView {
    fun launchInfoAddCamera(camera: Camera)
    fun unlock()
}
