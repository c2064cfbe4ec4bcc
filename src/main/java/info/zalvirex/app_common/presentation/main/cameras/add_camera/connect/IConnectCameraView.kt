/*
 * Declares the connect-camera screen's commands on top of IView, with SkipStrategy as the
 * interface's strategy.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect

import info.zalvirex.app_common.presentation.common.IView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface IConnectCameraView :
    IView {

    /**
     * Receives STATE_CONNECTING_CAMERA_IN_PROGRESS (1) or STATE_CONNECTING_CAMERA_COMPLETE (2).
     */
    fun showStateConnectingCamera(state: Int)
    fun launchTimezoneCamera()
}
