/*
 * Commands the add-camera info screen receives. @Skip makes each one reach only the views attached
 * when it is issued.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.cameras.Camera

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IInfoAddCameraView : IView {
    fun setInfoByCamera(camera: Camera)
    fun startTimer(seconds: Int)
    fun onBtnNext(camera: Camera)
}
