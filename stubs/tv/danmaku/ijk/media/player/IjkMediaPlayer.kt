// Stand-in for ijkplayer's IjkMediaPlayer: no native code and no decoding, only the player's state machine
// (idle -> initialized -> preparing -> prepared -> started/paused, reset, release), the listener callbacks
// posted on the creating thread's looper, and the options/volume/speed/surface values kept. Nothing is decoded,
// so video size, duration, position, audio session and cache figures stay 0. Not the real library.
package tv.danmaku.ijk.media.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import java.io.File

/**
 * Models the player's call order by throwing IllegalStateException on out-of-order calls, and
 * reports the prepare outcome by posting it to the creating thread's looper.
 */
class IjkMediaPlayer {

    fun interface OnPreparedListener { fun onPrepared(mp: IjkMediaPlayer) }
    fun interface OnCompletionListener { fun onCompletion(mp: IjkMediaPlayer) }
    fun interface OnErrorListener { fun onError(mp: IjkMediaPlayer, what: Int, extra: Int): Boolean }
    fun interface OnVideoSizeChangedListener {
        fun onVideoSizeChanged(mp: IjkMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int)
    }

    private enum class State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, ERROR, END }

    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private var state = State.IDLE
    private val options = HashMap<Int, HashMap<String, Any>>()
    private var surface: Surface? = null
    private var speed: Float? = null
    private var leftVolume = 1f
    private var rightVolume = 1f
    private var source: String? = null

    private var onPrepared: OnPreparedListener? = null
    private var onCompletion: OnCompletionListener? = null
    private var onError: OnErrorListener? = null
    private var onVideoSizeChanged: OnVideoSizeChangedListener? = null

    val isPlaying: Boolean get() = state == State.STARTED
    val duration: Long get() = 0L
    val currentPosition: Long get() = 0L
    val videoWidth: Int get() = 0
    val videoHeight: Int get() = 0
    val audioSessionId: Int get() = 0
    val videoCachedBytes: Long get() = 0L
    val audioCachedBytes: Long get() = 0L
    val videoCachedDuration: Long get() = 0L
    val audioCachedDuration: Long get() = 0L

    var dataSource: String?
        get() = source
        set(value) {
            check(state == State.IDLE) { "setDataSource in state $state" }
            source = value
            state = State.INITIALIZED
        }

    fun setOption(category: Int, name: String, value: Long) {
        options.getOrPut(category) { HashMap() }[name] = value
    }

    fun setOption(category: Int, name: String, value: String) {
        options.getOrPut(category) { HashMap() }[name] = value
    }

    fun setOnPreparedListener(listener: OnPreparedListener?) { onPrepared = listener }
    fun setOnCompletionListener(listener: OnCompletionListener?) { onCompletion = listener }
    fun setOnErrorListener(listener: OnErrorListener?) { onError = listener }
    fun setOnVideoSizeChangedListener(listener: OnVideoSizeChangedListener?) { onVideoSizeChanged = listener }

    fun resetListeners() {
        onPrepared = null
        onCompletion = null
        onError = null
        onVideoSizeChanged = null
    }

    fun setSurface(surface: Surface?) {
        this.surface = surface
    }

    /** A local file that does not exist fails with an I/O error; any other source gets prepared. */
    fun prepareAsync() {
        check(state == State.INITIALIZED) { "prepareAsync in state $state" }
        state = State.PREPARING
        val path = source.orEmpty().removePrefix("file://")
        val missingFile = path.startsWith("/") && !File(path).exists()
        handler.post {
            if (state != State.PREPARING) return@post
            if (missingFile) {
                state = State.ERROR
                val handled = onError?.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO) == true
                if (!handled) onCompletion?.onCompletion(this)
            } else {
                state = State.PREPARED
                onPrepared?.onPrepared(this)
            }
        }
    }

    /**
     * Only the state changes, so playback never ends and onCompletion never fires after start,
     * unlike ijkplayer, which calls it at the end of the stream.
     */
    fun start() {
        check(state == State.PREPARED || state == State.STARTED || state == State.PAUSED) { "start in state $state" }
        state = State.STARTED
    }

    fun pause() {
        check(state == State.STARTED || state == State.PAUSED) { "pause in state $state" }
        state = State.PAUSED
    }

    fun reset() {
        check(state != State.END) { "reset after release" }
        handler.removeCallbacksAndMessages(null)
        state = State.IDLE
        source = null
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        resetListeners()
        surface = null
        state = State.END
    }

    /**
     * Both values are only stored and reach no audio output, unlike ijkplayer, which changes the
     * playback volume.
     */
    fun setVolume(left: Float, right: Float) {
        leftVolume = left
        rightVolume = right
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
    }

    /** The speed set last, or [defaultValue] while none was set. */
    fun getSpeed(defaultValue: Float): Float = speed ?: defaultValue

    companion object {
        const val IJK_LOG_INFO = 4
        const val OPT_CATEGORY_FORMAT = 1
        const val OPT_CATEGORY_CODEC = 2
        const val OPT_CATEGORY_PLAYER = 4

        @Volatile
        private var logLevel = IJK_LOG_INFO

        /**
         * Only the stored level changes; no native logging is configured, unlike ijkplayer.
         */
        @JvmStatic
        fun native_setLogLevel(level: Int) {
            logLevel = level
        }
    }
}
