/*
 * Drives an IjkMediaPlayer behind the ABaseVsPlayer contract: play() either resumes a paused
 * player or stops the current one and then builds, configures and asynchronously prepares a new
 * one for the set source. Playback starts only from the prepared callback, and the native error,
 * size and completion callbacks are passed on to changeStatesListener. The shared state is the
 * player reference, the last played source, the requested volume and the pause flag. stop() clears
 * the player and the pause flag but keeps the last source, and the getters return zero while no
 * player exists.
 */
package soft.eac.ijkplayer

import soft.eac.videoservice.playback.Source
import soft.eac.videoservice.player.ABaseVsPlayer
import soft.eac.videoservice.view.IScreen
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.pow

class IjkVsPlayer : ABaseVsPlayer() {
    private var player: IjkMediaPlayer? = null
    private var playSource: Source? = null
    /**
     * Holds the requested volume even while no player exists, so that the prepared callback can
     * apply it.
     */
    private var volume = 0f
    /**
     * Set only by pause() and cleared by the resume path of play() and by stop(), so play() can
     * tell a paused player from a running one.
     */
    private val isPause = AtomicBoolean(false)

    override fun getDuration(): Int {
        return (player?.duration ?: 0L).toInt()
    }

    override fun getPosition(): Int {
        return (player?.currentPosition ?: 0L).toInt()
    }

    override fun getVideoWidth(): Int {
        return player?.videoWidth ?: 0
    }

    override fun getVideoHeight(): Int {
        return player?.videoHeight ?: 0
    }

    override fun play() {
        if (player != null && isPause.get()) {
            player!!.start()
            isPause.set(false)
            changeStatesListener.onPlay(this)
            return
        }
        // With no source set, play() falls back to the last played source and only restarts the
        // existing player.
        val src = source
        if (src == null) {
            if (playSource == null) {
                throw IllegalStateException("Source undefined")
            } else {
                resume()
            }
            return
        }

        val screen = screen
        // stop() runs before playSource is replaced, so the onCompleted it emits refers to the
        // previous source and not to src.
        stop()
        playSource = src
        val newPlayer = create(IjkMediaPlayer.IJK_LOG_INFO).apply {
            // Each time the screen reports a state change, its current surface is handed to this
            // new player.
            screen?.setOnStateChangedListener { setSurface(it.getSurface()) }
            setOnPreparedListener {
                // The volume set while there was no player, as at STARTING, reaches this one.
                it.setVolume(volume, volume)
                it.start()
                changeStatesListener.onPlay(this@IjkVsPlayer)
            }
            setOnErrorListener { mp, what, extra ->
                println("onError")
                changeStatesListener
                    .run {
                        onError(
                            this@IjkVsPlayer,
                            Exception("$mp; $what; $extra")
                        )
                        onCompleted(this@IjkVsPlayer, src)
                    }
                // Returning true reports the error as handled; onCompleted is emitted directly
                // above.
                true
            }
            setOnVideoSizeChangedListener { _, width, height, _, _ ->
                println("onVideoSizeChanged => $width, $height")
                changeStatesListener.onVideoSizeChanged(this@IjkVsPlayer, width, height)
            }
            setOnCompletionListener {
                changeStatesListener.onCompleted(this@IjkVsPlayer, src)
            }
        }

        println("Play source: ${src.link}")
        newPlayer.dataSource = src.link
        changeStatesListener.onPrepare(this)
        newPlayer.prepareAsync()

        // The field is assigned only after prepareAsync(), and every callback uses the src
        // captured here, not playSource.
        player = newPlayer
    }

    override fun pause() {
        player?.let {
            it.pause()
            isPause.set(true)
            changeStatesListener.onPause(this)
        }
    }

    override fun stop() {
        player?.let {
            player = null
            isPause.set(false)
            // The screen listener is replaced first so that it can no longer push a surface into
            // the player being released.
            screen?.setOnStateChangedListener { }
            it.resetListeners()
            it.reset()
            it.release()

            screen?.getSurface()?.release()
            playSource?.let { src ->
                changeStatesListener.onCompleted(this, src)
            }
        }
    }

    override fun setScreen(screen: IScreen?) {
        super.setScreen(screen)
        screen?.getSurface()?.let {
            player?.setSurface(it)
        }
    }

    override fun hasAudio(): Boolean {
        return (player?.audioSessionId ?: 0) != 0
    }

    override fun getVolume(): Float {
        return volume
    }

    /**
     * The value is stored even without a player and is applied later in the prepared callback.
     */
    override fun setVolume(value: Float) {
        player?.setVolume(value, value)
        volume = value
    }

    override fun getSpeed(): Float {
        // Passes 0f as the fallback argument, and returns 0 when there is no player.
        return player?.getSpeed(0f) ?: 0f
    }

    override fun setSpeed(value: Float) {
        player?.setSpeed(value)
    }

    /**
     * Divides cached kilobytes by the longer cached duration and multiplies by 8; for example,
     * 512000 bytes over 2000 ms gives 500 KB / 2 s * 8 = 2000.0, which round(2) turns into 2000.
     */
    override fun getBitrate(): Long {
        return player?.let {
            val bytes = it.videoCachedBytes + it.audioCachedBytes
            val mills = max(it.videoCachedDuration, it.audioCachedDuration)
            val kb = bytes.toDouble() / 1024.0
            val seconds = mills.toDouble() / 1000.0
            val bps = kb / seconds * 8.0
            val res = bps.round(2)
            res
        } ?: 0L
    }

    private fun resume() {
        player.apply {
            // Starts the player only when it exists and is not playing; with no player, as after
            // stop(), it throws.
            if (this?.isPlaying == false) this.start()
        } ?: throw IllegalStateException("Player undefined")
    }

    private fun create(logLevel: Int): IjkMediaPlayer {
        return IjkMediaPlayer().apply {
            // The log level is set through a static call on the class, not on the new instance.
            IjkMediaPlayer.native_setLogLevel(logLevel)

            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "video-pictq-size", 3)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 60)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 25)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "startIntelRecognition-on-prepared", 1)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1)
            setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0)

            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user-agent", "ijkplayer")
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "max-buffer-size", 1024)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 4096)
            setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer")

            setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48)
        }
    }

    /**
     * Rounds twice: for 1234.567 with places 2, the multiplier is 100, so 123456.7 becomes 123457,
     * then 1234.57 is rounded to 1235.
     */
    private fun Double.round(places: Int): Long {
        require(places >= 0)
        val multiplier = 10.0.pow(places.toDouble()).toLong().toDouble()
        return Math.round(this * multiplier).run {
            Math.round(this / multiplier)
        }
    }
}
