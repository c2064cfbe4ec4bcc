/*
 * Extends the base serial-number view with a Next-button toggle and a camera-permission check;
 * only the toggle's latest value is replayed to views that attach later.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input

import info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.ISerialNumberBaseView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@Skip
interface ISerialNumberInputView : ISerialNumberBaseView {

    @AddToEndSingle
    fun enableNextBtn(enable: Boolean)
    
    fun checkRequestCameraPermission()
}
