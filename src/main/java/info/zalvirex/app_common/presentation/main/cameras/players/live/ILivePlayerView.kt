/*
 * Declares the live camera player's view contract on top of IPlayerView. The interface-level @Skip
 * makes each of its calls reach only views attached at that moment. changeUiVisibility is the
 * exception: it is set to be kept and replayed.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live

import androidx.annotation.StringRes
import info.zalvirex.app_common.presentation.main.cameras.players.IPlayerView
import info.zalvirex.app_common.presentation.main.cameras.ptz.PtzController
import info.zalvirex.app_domain.billing.ArchiveStatus
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@Skip
interface ILivePlayerView : IPlayerView {
    fun setSelfNotify(enable: Boolean)
    fun setSivHD(isHD: Boolean)
    fun visiblePiPButton(value: Boolean)
    fun visibleHdButton(value: Boolean)
    fun visibleSizeButton(value: Boolean)
    fun changeHDButtonAccessibility(value: Boolean)
    fun checkForNotificationPermission()

    fun setPtzAction(ptzAction: ((PtzController.Action) -> Unit)?, isInverseButtons: Boolean)
    fun launchCamSettings(cameraId: Long)

    /**
     * показать диалог фикса камеры
     * @param cameraId - идентификатор камеры
     * @param isPtz - true - поворотная, false - нет
     */
    fun showFixingDialog(cameraId: Long, isPtz: Boolean)

    fun changeArchiveButtonsState(status: ArchiveStatus)
    fun showBannerArchiveTrial(message: String?)
    fun showBannerArchiveTrial(@StringRes messageId: Int)

    /**
     * AddToEndSingle keeps only the newest changeUiVisibility call in the view state, so a view
     * that attaches later still gets the last visibility.
     */
    @AddToEndSingle
    fun changeUiVisibility(visible: Boolean)
}
