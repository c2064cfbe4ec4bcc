/*
 * View contract of the add-camera flow. Moxy's Skip strategy means its commands are not stored for
 * replay to a reattached view.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.cameras.Camera
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IAddCameraView : IView {

    fun setCamera(camera: Camera)
    fun finishWithResult(result: AddCameraResult, camId: String? = null)

}
