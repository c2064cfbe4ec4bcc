/*
 * View contract adding one command, opening a camera's live screen by id; @Skip means nothing is
 * kept for replay.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.complete

import info.zalvirex.app_common.presentation.common.IView

import moxy.viewstate.strategy.alias.Skip

@Skip
interface ICompleteAddingCameraView : IView {
    fun launchCameraLive(camId: String)
}
