/*
 * Adds the timezone step's own view commands on top of ITimezoneBaseView. Both use SkipStrategy,
 * so they reach only views attached at call time and are not kept for replay.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone

import info.zalvirex.app_common.presentation.settings.timezone.ITimezoneBaseView
import info.zalvirex.app_domain.cameras.Camera

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface ITimezoneCameraView : ITimezoneBaseView {

    fun enableNextBtn(enable: Boolean)

    fun launchNameCamera(camera: Camera)
}
