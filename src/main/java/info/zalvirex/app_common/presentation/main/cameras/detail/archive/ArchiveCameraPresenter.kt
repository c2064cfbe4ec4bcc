/*
 * Loads a camera by id, asks for its archive segments and, if any exist, pushes the camera, its
 * timeline and a motion timeline to the view; otherwise it shows a toast and closes the view.
 * setCamId starts this chain, and the camera it stores is shared with both ICameraProvider
 * accessors. Those accessors refetch the camera once it is an hour old. Coroutines run in
 * presenterScope, and the Rx subscription is passed to addDisposable.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive

import android.os.SystemClock

import info.zalvirex.app_common.R
import info.zalvirex.app_common.domain.models.data.map2Timeline
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.main.cameras.detail.common.ICameraProvider
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.TimelineItem

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class ArchiveCameraPresenter @Inject constructor(val cameraRepository: ICameraRepository) :
    ABasePresenter<IArchiveCameraView>(), ICameraProvider {

    private var camera: Camera? = null

    @Volatile
    private var flagRefreshCamera = false
    private var refreshCameraTime = 0L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only setCamId sets camera, so the id sent here is null unless that load has already
        // finished.
        StatHelper.send(
            "Камеры. Архив. Просмотр",
            StatAttr.create()
                .put("ID камеры", camera?.id)
        )
    }

    fun setCamId(camId: String) = presenterScope.launch {
        try {
            // If this call fails, the error is only logged and the old camera is kept.
            camera = cameraRepository.getCameraFromServer(camId)
            camera?.let {
                // This launches a separate coroutine, so refreshCameraTime is set without waiting
                // for the segments.
                getArchiveSegments(it)
            }
            refreshCameraTime = Date().time
        } catch (e: Exception) {
            logE(message = "Error when load camera info", e = e)
        }
    }

    private fun getArchiveSegments(camera: Camera) = presenterScope.launch {
        try {
            // A null id gives a null timeline, which is treated like an empty one: toast and
            // close.
            val tmpTimeline = camera.id
                ?.let { cameraRepository.getArchiveSegments(it)?.timelines }

            if (!tmpTimeline.isNullOrEmpty()) {
                viewState.setCamera(camera)
                viewState.setTimeline(tmpTimeline.map2Timeline())
                // Motion segments are requested only when the archive has segments.
                getMoveDetectionSegments(camera)
            } else {
                viewState.toast(R.string.archive_not_found)
                viewState.close()
            }
        } catch (e: Exception) {
            logE(message = "Error when het archive segments", e = e)
            viewState.toast(R.string.archive_request_error)
            viewState.close()
        }
    }

    private fun getMoveDetectionSegments(camera: Camera) {
        val date = Date(System.currentTimeMillis())
        // Timestamps are in seconds. For now = 1_000_000_000_000 ms the window is 999_956_800 to
        // 1_000_043_200, which is 43200 seconds on each side.
        val hours12 = 60 * 60 * 12
        val fromTimestamp = date.time / 1000 - hours12
        val toTimestamp = date.time / 1000 + hours12
        val disposable = cameraRepository.getMoveDetectionSegments(
            camera.id,
            fromTimestamp, toTimestamp
        )
            .subscribe({
                // Every motion item is retyped as EVENT_TYPE_VALUE before it reaches the view.
                viewState.setTimelineMoveDetection(it.motions?.map2Timeline()?.onEach { motion ->
                    motion.type = TimelineItem.EVENT_TYPE_VALUE
                }!!)
            }, {
                // Unlike archive failures, a motion failure leaves the view open.
                logE(message = "Error when load moveDetection segments", e = it)
                viewState.toast(R.string.archive_request_error)
            })
        addDisposable(disposable)
    }

    /**
     * This is a blocking getter. If the camera is an hour old and no refresh is running, it
     * launches one and then sleeps in 500 ms steps while flagRefreshCamera stays true. It returns
     * null when there is no camera or id.
     */
    override val currentCameraWithDelay: Camera?
        get() {
            camera?.id?.apply {
                // Если прошел как минимум час то делаем запрос к серверу
                if (!flagRefreshCamera && Date().time - refreshCameraTime >= liveTimeCameraSignature) {
                    presenterScope.launch {
                        flagRefreshCamera = true
                        try {
                            camera = cameraRepository.getCameraFromServer(this@apply)
                            refreshCameraTime = Date().time
                            flagRefreshCamera = false
                        } catch (e: Exception) {
                            // The flag is also cleared on failure, so the waiting loop ends.
                            flagRefreshCamera = false
                            logE(message = "Error when load camera info", e = e)
                        }
                    }
                }
                while (flagRefreshCamera) {
                    SystemClock.sleep(500)
                }
                return camera
            } ?: return null
        }

    /**
     * Works like the getter but suspends instead of sleeping. On failure it returns the previous
     * camera.
     */
    override suspend fun getCurrentCamera(): Camera? {
        val id = camera?.id ?: return null
        if (Date().time - refreshCameraTime < liveTimeCameraSignature) return camera
        try {
            camera = cameraRepository.getCameraFromServer(id)
            refreshCameraTime = Date().time
        } catch (e: Exception) {
            logE(message = "Error when load camera info", e = e)
        }
        return camera
    }

    /**
     * The limit is 3600_000 ms, which is one hour.
     */
    companion object {
        // Время жизни подписи в милисекундах
        private const val liveTimeCameraSignature: Long = 3600_000
    }
}
