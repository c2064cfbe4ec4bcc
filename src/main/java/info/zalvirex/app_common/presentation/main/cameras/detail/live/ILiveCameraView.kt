/*
 * Declares the commands a presenter sends to the live camera screen: opening other screens,
 * toggling notification, settings and optimization controls, and passing the PTZ callback. The
 * @Skip alias gives these methods SkipStrategy, so their calls are not kept for views that attach
 * later.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live

import info.zalvirex.app_common.presentation.main.cameras.detail.ICameraView
import info.zalvirex.app_common.presentation.main.cameras.ptz.PtzController
import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.cameras.Camera
import moxy.viewstate.strategy.alias.Skip

@Skip
interface ILiveCameraView : ICameraView {
    fun checkForNotificationPermission()

    fun changeArchiveButtonsState(state: ArchiveStatus)

    fun setData(cameras: List<Camera>)

    fun launchArchive(camId: String)

    fun launchEvents(camId: String)

    fun launchCamSettings(camId: Long)

    fun launchPaymentScreen()

    fun showBannerArchiveTrial(message: String?)

    fun showBannerArchiveTrial(messageId: Int)

    fun launchTariffListScreen()

    fun enableSelfNotify(enable: Boolean)

    fun enableCamSettings(enable: Boolean)

    fun setOptimizationMode(mode: Boolean)
    fun setSelfNotify(enable: Boolean)

    fun setPtzAction(ptzAction: ((PtzController.Action) -> Unit)?, isInverseButtons: Boolean)
}
