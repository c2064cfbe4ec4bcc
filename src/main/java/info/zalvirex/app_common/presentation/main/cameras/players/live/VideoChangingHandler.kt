/*
 * Polls the "PLAYBACK" player from VideoManager in a coroutine loop and tells the listener when
 * the video size or audio availability changes. Each poll reads the stream size from player
 * metadata into a per-camera cache, then compares the cached size and the audio flag with the last
 * reported values. The cache keeps the size in preferences, so it can be reported before the
 * player has metadata. Calling start cancels any running loop first, so one handler runs a single
 * loop.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live

import android.content.Context
import info.zalvirex.app_data.storages.PreferencesStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import soft.eac.videoservice.VideoManager

class VideoChangingHandler(context: Context, cameraId: String, private val listener: ChangePlaybackListener) {

    private val cache = ResolutionCache(context = context, key = cameraId)

    private var job: Job? = null

    /**
     * Cancels the polling loop and clears the reference; does nothing when no loop is running.
     */
    fun releaseSafely() {
        job?.let {
            job = null
            it.cancel()
        }
    }

    fun start(scope: CoroutineScope) {
        releaseSafely()
        handleChanging(scope)
    }

    private fun handleChanging(scope: CoroutineScope) {
        // Starting at 0 makes the first poll report the cached size, which defaults to 1920x1080
        // when no size is stored.
        var width: Int = 0
        var height: Int = 0
        // Becomes true once metadata has been read and is never reset, so every later size report
        // carries true.
        var isNotCachedData: Boolean = false
        // Starts as null, so the first non-null audio flag is always reported, while polls with no
        // player report nothing until then.
        var hasAudio: Boolean? = null

        job = scope.doWithRetry({
            VideoManager.getPlayback("PLAYBACK") { player ->
                // Получаем размер видеопотока
                player?.meta?.let {
                    cache.width = it.getVideoWidth()
                    cache.height = it.getVideoHeight()
                    isNotCachedData = true
                }

                // Слушаем изменение размера видеопотока
                cache.width.let {
                    cache.height.let { h ->
                        if (it != width || h != height) {
                            println("TEST: handleChanging => $it/$h")
                            width = it
                            height = h
                            listener.onSizeChanged(width, height, isNotCachedData)
                        }
                    }
                }

                // Слушаем изменение наличия звука в видеопотоке
                player?.hasAudio().let {
                    if (hasAudio != it) {
                        hasAudio = it
                        // A lost player (null) after a known flag is reported as false.
                        listener.onAudioAvailabilityChanged(hasAudio ?: false)
                    }
                }
            }
        })
    }

    /**
     * Runs call at once, then waits with a doubling delay: 20, 40, 80 ms and so on, capped at
     * 10000 ms from the tenth wait. The loop stops only when the job is cancelled.
     */
    private fun CoroutineScope.doWithRetry(
        call: () -> Unit,
        initDelay: Long = 10L,
        maxDelay: Long = 10000L,
        multiplier: Int = 2
    ) = launch {
        var delayTime = initDelay
        while (isActive) {
            call.invoke()
            delayTime = (delayTime * multiplier).coerceAtMost(maxDelay)
            delay(delayTime)
        }
    }

    private class ResolutionCache(context: Context, val key: String) {

        private val storage = PreferencesStorage(context, "live_params")

        /**
         * Stored in "live_params" under "width_<cameraId>".
         */
        var width: Int = storage.getInt("${WIDTH_PREFIX}_${this.key}", 1920)
            set(value) {
                // Non-positive sizes are ignored and unchanged values are not written again, so
                // repeated polls do not rewrite storage.
                if (value > 0 && field != value) {
                    field = value
                    storage.putInt("${WIDTH_PREFIX}_${this.key}", field)
                }
            }

        var height: Int = storage.getInt("${HEIGHT_PREFIX}_${this.key}", 1080)
            set(value) {
                if (value > 0 && field != value) {
                    field = value
                    storage.putInt("${HEIGHT_PREFIX}_${this.key}", field)
                }
            }

        companion object {

            private const val WIDTH_PREFIX = "width"
            private const val HEIGHT_PREFIX = "height"
        }
    }

    interface ChangePlaybackListener {
        fun onSizeChanged(width: Int, height: Int, isNotCachedData: Boolean)
        fun onAudioAvailabilityChanged(hasAudio: Boolean)
    }
}
