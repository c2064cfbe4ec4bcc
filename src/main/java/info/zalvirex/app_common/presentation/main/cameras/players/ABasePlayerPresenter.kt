package info.zalvirex.app_common.presentation.main.cameras.players

import android.content.ContentResolver
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.common.filemanager.ImageDownloader
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.launch

import moxy.presenterScope

/**
 * Base class for any type player presenter.
 *
 * It contains common logic of behavior stream such as object of stream, tries for connection, logic
 * for updating signature, saving cache state, save different screenshot data and abstract methods
 * for work with different players exec logic such as update stream, player creating, preview
 * downloading, screenshot create etc. This class can be extended by your implementation which must
 * be overridden at least next method abstract : loadStatus, loadPlayer, getStreamName,
 * getScreenshotName, onStreamSignatureUpdateSuccess, onStreamSignatureUpdateFail.
 *
 * @param [cameraRepository] repository for camera data and local camera state
 */
abstract class ABasePlayerPresenter<V : IPlayerView>(
    val cameraRepository: ICameraRepository,
) : ABasePresenter<V>() {

    var camera: Camera? = null
        protected set

    /** Counter of tries for assign the end camera status */
    protected var tries: AtomicInteger? = null

    /** Provider of surface for player output */
    protected var surfaceProvider: ISurfaceProvider? = null

    /**
     * Current link to stream
     *
     * This property works as support place for get or store/update/refresh stream link
     */
    protected var currentStreamURL: String? = null

    /** Saves mute state of camera into storage when [updateStorage] is set */
    @Synchronized
    open fun setEnabledMute(enableMute: Boolean, updateStorage: Boolean) {
        // Without updateStorage the call does nothing, so purely visual mute changes never
        // overwrite the saved preference.
        if (!updateStorage) return

        camera?.run {
            id?.let { cameraRepository.saveLocalStateMute(it, enableMute) }
        }
    }

    /**
     * Method for load [Camera.status] and create player
     *
     * Restores cached size state, then loads status in presenter scope,
     * shows it as preview status and creates player with it.
     */
    open fun initCamera(camera: Camera?) {
        this.camera = camera
        // The signature window is counted from camera setup, so a stale start time from a previous
        // camera cannot make a fresh signature look expired.
        startSignLiveTime = System.currentTimeMillis().div(1000)
        tries = AtomicInteger(0)

        // The cached size must be restored before the player is created in the coroutine below, so
        // the first frame uses the saved size.
        restoreVideoSizeFromCache()
        presenterScope.launch {
            // Status is sent to the view as the preview before the player is built, so the preview
            // appears even if player creation is slow.
            val status = loadStatus(camera = camera)
                .also { viewState.setPreviewStatus(it) }
            loadPlayer(status)
        }
    }

    protected abstract suspend fun loadStatus(camera: Camera?): Camera.Status

    protected abstract fun loadPlayer(status: Camera.Status)

    /** This mutable property for check is current [ViewSwitcherView] is full size video or limited
     * used with  [IPlayerControlPanel.isRealVideoSize]*/
    private var isStateSizeVideo: Boolean = false

    /**  This property determines when signature starts live (in seconds)*/
    private var startSignLiveTime: Long = 0

    /** Returns name of the stream. It needed for update signature for every type of camera*/
    protected abstract fun getStreamName(): String?

    /** Update stream signature for every type of stream and every camera individually*/
    protected fun updateStreamSignature() {
        // The camera is checked up front because the success callback dereferences it with !!; a
        // camera cleared later while the request is in flight would still throw there.
        if (camera == null) {
            logD("updateStreamSignature -> camera is null")
            return
        }
        val streamName = getStreamName() ?: run {
            logD("updateStreamSignature -> stream name is null")
            return
        }
        addDisposable(
            cameraRepository.refreshCameraSignature(streamName)
                .subscribe({ response ->
                    camera!!.signature = response.signature
                    // The validity window restarts only after a successful refresh; on failure the
                    // old start time stays, so signIsNotValid keeps returning true.
                    startSignLiveTime = System.currentTimeMillis().div(1000)
                    onStreamSignatureUpdateSuccess()
                }, {
                    logE("Error update signature ", it)
                    onStreamSignatureUpdateFail(it)
                })
        )
    }

    /** This method runs when signature update successfully and you can continue logic of stream*/
    protected abstract fun onStreamSignatureUpdateSuccess()

    protected abstract fun onStreamSignatureUpdateFail(t: Throwable)

    /** Check is current signature live or not. Signature lives between [startSignLiveTime]
     * and [signLiveTime] seconds after it*/
    protected fun signIsNotValid(signLiveTime: Int): Boolean =
        (System.currentTimeMillis().div(1000) - startSignLiveTime) >= signLiveTime

    /** Save size state of video */
    fun sendStateSizeVideoToCache(stateSizeVideo: Boolean) {
        isStateSizeVideo = stateSizeVideo
        camera?.let {
            it.id?.let { idCamera ->
                cameraRepository.saveIsRealSize(idCamera, stateSizeVideo)
            }
        }
    }

    /** This fun restores current size state of video from cache */
    protected fun restoreVideoSizeFromCache() {
        camera?.let {
            it.id?.let { cameraId ->
                val isRealSize = cameraRepository.getIsRealSize(cameraId)
                viewState.setRealVideoSize(isRealSize)
                isStateSizeVideo = isRealSize
            }
        }
    }

    /** Checks mute state  and prevents start any sound */
    protected fun getLocalStateMute(): Boolean {
        // With no camera or id, this falls back to true, so playback starts muted rather than risk
        // unexpected sound.
        return camera?.id?.let { cameraRepository.getLocalStateMute(it) } ?: true
    }

    /** Save screenshot into local storage and show popup for operation*/
    fun saveScreenshot(
        contentResolver: ContentResolver,
        bitmap: Bitmap,
        screenshotFolderName: String,
    ) {
        saveImage(contentResolver, bitmap, screenshotFolderName)
    }

    private var imageDownloader: ImageDownloader? = null

    /** Save bitmap as jpg into local storage and show message when it is saved*/
    private fun saveImage(
        contentResolver: ContentResolver,
        bitmap: Bitmap,
        screenshotFolderName: String,
    ) = presenterScope.launch {
        // The downloader is created lazily and then reused, because the same instance is passed to
        // the view for the screenshot message.
        if (imageDownloader == null) imageDownloader = ImageDownloader()
        val screenshotName = "${getScreenshotName()}.jpg"

        val isSaved = imageDownloader!!.saveImage(
            contentResolver,
            bitmap,
            screenshotFolderName,
            screenshotName
        )
        // No message is shown when saving fails, and no error is reported to the view.
        if (isSaved)
            viewState.showScreenshotMessage(
                screenshotName,
                screenshotFolderName,
                imageDownloader!!
            )

    }

    /* ****************
                                        *
  Computation constants
                                        *
                                        **************** */

    companion object {

        /** Date format pattern*/
        internal val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US)

        /** Needs for realised running code on main thread */
        internal val handler: Handler = Handler(Looper.getMainLooper())

        /** Max count of tries for assign the end camera status */
        const val MAX_TRIES = 5

        /** Delay before next try */
        const val SCHEDULED = 3000L
    }

    /** Returns name of screenshot*/
    abstract fun getScreenshotName(): String
}
