/*
 * View contract for a camera player, covering playback state, mute and screenshot handling,
 * orientation and full-screen changes, video size, and the preview status shown over the player.
 */
package info.zalvirex.app_common.presentation.main.cameras.players

import android.graphics.Bitmap
import info.zalvirex.app_common.presentation.common.IDelegateView
import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_common.presentation.common.filemanager.ImageDownloader
import info.zalvirex.app_domain.cameras.Camera
import moxy.viewstate.strategy.alias.Skip

/**
 * Moxy's Skip strategy keeps no command in the view state, so a call made while no view is
 * attached is dropped and is not replayed on reattach.
 */
@Skip
interface IPlayerView : IView, IDelegateView {
    fun playerReady()
    fun changeStateMute(isAccessSound: Boolean, isMuteSound: Boolean)
    fun enableScreenshotBtn(enable: Boolean)
    fun showScreenshotMessage(fileName: String, dirName: String, imageDownloader: ImageDownloader)
    fun saveScreenshot(bitmap: Bitmap)
    fun changeState(state: PlayerConst.State)

    fun setFullScreenListener(fullScreenListener: () -> Unit)
    fun setSizeVideo(width: Int, height: Int)
    fun onLandscape()
    fun onPortrait()
    fun setOnTakeScreenshotListener(listener: (bitmap: Bitmap) -> Unit)
    fun setOnChangeVisibleToolsListener(listener: (isVisible: Boolean) -> Unit)
    fun setFullscreenButtonsMode(isFullScreen: Boolean)
    fun setKeepScreenOn(value: Boolean)
    fun setCamera(camera: Camera)
    fun setRealVideoSize(isReal: Boolean)
    fun setPreviewStatus(status: Camera.Status)
    fun showPreview(show: Boolean)
}
