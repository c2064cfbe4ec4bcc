/*
 * A Moxy view that receives a camera; AddToEndSingle keeps only its latest setCamera command for
 * replay.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.cameras.Camera

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface ICameraView : IView {

    fun setCamera(camera: Camera)

}
