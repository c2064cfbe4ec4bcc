/*
 * Declares the four calls the camera-naming presenter makes on its screen on top of IView. All of
 * them use SkipStrategy, so none is kept for replay.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name

import info.zalvirex.app_common.presentation.common.IView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface INameCameraView : IView {
    fun setDefaultCameraName(name: String)

    fun showCameraNameError(enable: Boolean)

    fun enableNextBtn(enable: Boolean)

    fun launchNextFragment()
}
