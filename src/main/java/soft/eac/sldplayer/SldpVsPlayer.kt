/*
 * Wraps the SLDP library's SldpPlayer in the video-service player contract. play builds a fresh
 * SldpPlayer whose listener runs on a main-looper handler, then waits for the screen to supply a
 * surface before creating a stream. Connection and playback callbacks are filtered by the current
 * streamId and turned into onPrepare, onPlay, onError and onCompleted on changeStatesListener.
 * Errors either end playback or tear down and repost play as a replay, with isUserStopped choosing
 * between the two on disconnect. Surface changes are applied in place by reflecting into library
 * internals, and ExceptChecker stops playback if PLAYING does not follow UPDATING_VIDEO in time.
 */
package soft.eac.sldplayer

import android.media.MediaCodec
import android.media.MediaSync
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.wmspanel.libsldp.PlayerConfig
import com.wmspanel.libsldp.SldpConfig
import com.wmspanel.libsldp.SldpPlayer
import com.wmspanel.libsldp.SldpPlayer.CONNECTION_STATE
import com.wmspanel.libsldp.SldpPlayer.PLAYBACK_STATE
import com.wmspanel.libsldp.SldpPlayer.PlayerListener
import com.wmspanel.libsldp.SldpPlayer.STATUS
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import soft.eac.videoservice.exception.UnsupportedException
import soft.eac.videoservice.exception.WaitTimeoutException
import soft.eac.videoservice.playback.Playback
import soft.eac.videoservice.playback.Source
import soft.eac.videoservice.player.ABaseVsPlayer
import soft.eac.videoservice.view.IScreen

class SldpVsPlayer : ABaseVsPlayer() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Milliseconds handed to each ExceptChecker when a stream is created, so a new value only
     * affects streams created after it is set.
     */
    private var waitPlayTimeout: Long = 5000L

    /**
     * Set by setScreen while a surface swap is pending; any BUFFERING or FAILED seen while it is
     * set counts as a failed swap and restarts the stream. Cleared on PLAYING.
     */
    private var isUpdateScreen: Boolean = false
    private var exceptChecker: ExceptChecker? = null

    /**
     * Shared by every play call: mode is rewritten on each play, and the buffering and threshold
     * values from internalStart carry over between streams.
     */
    private val playerConfig = PlayerConfig().apply {
        disableMediaSyncApi = true
    }
    private val sldpConfig = SldpConfig()

    private var player: SldpPlayer? = null
    /**
     * Zero means no current stream; callbacks carrying any other connection id are dropped.
     */
    private var streamId = 0

    /**
     * True after an explicit stop; a DISCONNECTED event then completes playback instead of
     * replaying.
     */
    private val isUserStopped = AtomicBoolean()

    /**
     * Makes onCompleted fire once per prepare cycle; onPrepare resets it.
     */
    private val isCompleted = AtomicBoolean()

    override fun play() {
        log("play")
        isUserStopped.set(false)
        val source = this.source ?: throw IllegalStateException("Source undefined")
        val playMode = this.playMode
        val screen = this.screen
        // A virtual screen forces audio only whatever playMode asks for.
        playerConfig.mode = when {
            screen?.isVirtual() == true -> SldpPlayer.MODE.AUDIO_ONLY // Force to Audio Only
            playMode == Playback.PLAY_MODE_ONLY_AUDIO -> SldpPlayer.MODE.AUDIO_ONLY
            playMode == Playback.PLAY_MODE_ONLY_VIDEO -> SldpPlayer.MODE.VIDEO_ONLY
            else -> SldpPlayer.MODE.AUDIO_VIDEO
        }
        // Each play gets a new SldpPlayer; getHandler makes the library deliver these callbacks on
        // the main looper.
        val player = SldpPlayer().apply {
            setListener(object : PlayerListener {
                override fun getHandler(): Handler = this@SldpVsPlayer.handler

                override fun onConnectionStateChanged(
                    connectionId: Int,
                    state: CONNECTION_STATE?,
                    status: STATUS?,
                    info: JSONObject?
                ) {
                    log("onConnectionStateChanged[$connectionId/$streamId] => state: $state; status: $status; info: $info")
                    // Drops events from connections released on a surface reattach or replay, and
                    // all events while streamId is briefly 0.
                    if (connectionId != streamId || state == null || status == null) {
                        println("skip")
                        return
                    }

                    when (state) {
                        CONNECTION_STATE.INITIALIZED -> {
                            this@SldpVsPlayer.onPrepare()
                        }
                        CONNECTION_STATE.DISCONNECTED -> {
                            // CONN_FAIL reports no error. Either way, if not user-stopped,
                            // _stop(isReplay = true) releases the player and posts play again;
                            // with no error it also reports onCompleted first.
                            val e: Throwable? = when (status) {
                                STATUS.CONN_FAIL -> null
                                else -> Throwable("status: $status")
                            }
                            e?.also {
                                this@SldpVsPlayer.changeStatesListener.onError(this@SldpVsPlayer, it)
                            }
                            if (this@SldpVsPlayer.isUserStopped.get()) {
                                this@SldpVsPlayer.onCompleted()
                            } else {
                                this@SldpVsPlayer._stop(isReplay = true)
                            }
                        }
                        else -> Unit
                    }
                }

                override fun onPlaybackStateChanged(state: PLAYBACK_STATE?, status: STATUS?, detailMessage: String?) {
                    log("onPlaybackStateChanged[$streamId] => state: $state; status: $status;" +
                            " detailMessage: $detailMessage; isUpdateScreen: $isUpdateScreen")
                    if (state == null || status == null) return
                    when (state) {
                        PLAYBACK_STATE.PLAYING -> {
                            exceptChecker?.cancel(streamId)
                            isUpdateScreen = false
                            this@SldpVsPlayer.changeStatesListener.onPlay(this@SldpVsPlayer)
                        }
                        // The first UPDATING_VIDEO arms the timeout; its action goes through
                        // stop(e), which marks a user stop, so a timeout never replays.
                        PLAYBACK_STATE.UPDATING_VIDEO -> {
                            exceptChecker?.apply {
                                rise { this@SldpVsPlayer.stop(WaitTimeoutException("Wait playing timeout expired")) }
                            }
                        }
                        PLAYBACK_STATE.FAILED, PLAYBACK_STATE.BUFFERING -> {
                            // && binds tighter than ||: any FAILED or BUFFERING during a surface
                            // swap qualifies, otherwise only FAILED with CODEC_ERROR or NO_DATA.
                            if (this@SldpVsPlayer.isUpdateScreen ||
                                state == PLAYBACK_STATE.FAILED &&
                                (status == STATUS.CODEC_ERROR || status == STATUS.NO_DATA)
                            ) {
                                this@SldpVsPlayer.isUpdateScreen = false
                                // A "Can't find decoder" message is terminal and stops without
                                // replay; any other message, or a null one giving Exception(null),
                                // stops and replays.
                                val e = detailMessage?.let {
                                    if (detailMessage.contains("Can't find decoder", ignoreCase = true)) UnsupportedException(it) else Exception(detailMessage)
                                } ?: Exception(detailMessage)
                                if (e is UnsupportedException) {
                                    // The checker is dropped and cancelled so a pending timeout
                                    // cannot fire a second stop for this stream.
                                    exceptChecker?.also {
                                        exceptChecker = null
                                        it.cancel(streamId)
                                    }
                                    this@SldpVsPlayer._stop(e)
                                } else {
                                    this@SldpVsPlayer._stop(e, isReplay = true)
                                }
                            }
                        }
                        else -> Unit
                    }
                }

                override fun onIcyMeta(connectionId: Int, meta: ByteArray?) {
                    log("onIcyMeta[$connectionId] => $meta")
                }

                override fun onRtmpMeta(connectionId: Int, metadata: JSONObject?) {
                    log("onRtmpMeta[$connectionId] => $metadata")
                }
            })
        }

        this.player = player

        var streamStarted = false
        // Runs each time the screen reports a surface. While this player is still current, it
        // releases the previous connection and starts a new stream on the new surface.
        screen?.setOnStateChangedListener {
            it.getSurface()?.also { surface ->
                if (this@SldpVsPlayer.player !== player) return@also
                if (streamStarted) {
                    val oldId = streamId
                    // streamId is zeroed before the release so callbacks from the old connection
                    // fail the id filter.
                    streamId = 0
                    player.releaseConnection(oldId)
                }
                player.setSurface(surface)
                internalStart(player, source)
                streamStarted = true
            }
        }
    }

    /**
     * No resume exists; pausing fully stops and later needs a new play.
     */
    override fun pause() = stop()

    /**
     * Bitrate and speed report -1, and duration and position report 0.
     */
    override fun getBitrate(): Long = -1

    override fun getDuration(): Int = 0

    override fun getPosition(): Int = 0

    override fun getVideoWidth(): Int = player?.getSize()?.width ?: 0

    override fun getVideoHeight(): Int = player?.getSize()?.height ?: 0

    override fun getSpeed(): Float = -1f

    override fun setSpeed(value: Float) {
        // no op
    }

    override fun stop() {
        log("stop => $player; $streamId")
        stop(null)
    }

    // region Custom functions
    internal fun stop(e: Throwable?) {
        // Marked before teardown so the DISCONNECTED that follows completes rather than replays.
        isUserStopped.set(true)
        _stop(e)
    }

    /**
     * Returns false when there is no current player, so repeated stops do nothing. The error is
     * reported before release, onCompleted runs only without an error, and a replay leaves
     * isUserStopped unchanged.
     */
    private fun _stop(e: Throwable? = null, isReplay: Boolean = false): Boolean {
        log("_stop => $player; $streamId; isReplay: $isReplay")
        val player = this.player ?: return false
        // Cleared first so the surface listener and setScreen treat this instance as stale.
        this.player = null
        if (!isReplay) {
            isUserStopped.set(true)
        }
        e?.also {
            changeStatesListener.onError(this, e)
        }
        player.releaseConnection(streamId)
        player.release()
        if (e == null) {
            onCompleted()
        }
        if (isReplay) {
            // Posted rather than called so the new play runs after the current callback returns.
            handler.post { play() }
        }
        return true
    }

    override fun setScreen(screen: IScreen?) {
        log("setScreen: $screen; $player")
        super.setScreen(screen)
        // Update surface
        player?.also { player ->
            val newSurface = screen?.getSurface()
            // With no surface to render to, playback stops; otherwise the surface is swapped in
            // place and a failed swap tears the player down.
            if (newSurface == null) {
                stop()
                return
            }
            isUpdateScreen = true
            player.updateSurface(newSurface) {
                if (!it) restart()
            }
        }
    }

    override fun hasAudio(): Boolean {
        // With no player the null mime is blank, so this reports false.
        return !player?.getAudioCodecMime().isNullOrBlank()
    }

    override fun getVolume(): Float = player?.getVolume() ?: 0f

    override fun setVolume(value: Float) {
        player?.setVolume(value)
    }

    override fun setWaitPlayTimeout(timeout: Long) {
        waitPlayTimeout = timeout
    }
    // endregion

    internal fun internalStart(player: SldpPlayer, source: Source) {
        // Update PlayerConfig and SldpConfig
        getPlayerConfig()?.also {
            // Only positive values override; zero or negative values keep whatever the shared
            // configs already hold.
            if (it.bufferingMs > 0) {
                playerConfig.bufferingMs = it.bufferingMs
            }
            if (it.thresholdMs > 0) {
                playerConfig.thresholdMs = it.thresholdMs
            }
            if (it.offsetMs > 0) {
                sldpConfig.offsetMs = it.offsetMs
            }
            if (it.preferredBitrate > 0) {
                sldpConfig.preferredBitrate = it.preferredBitrate
            }
        }
        sldpConfig.uri = source.link
        // A non-positive id means the stream was not created: streamId keeps its old value, and no
        // checker is made.
        player.createStream(playerConfig, sldpConfig).takeIf { it > 0 }?.also {
            streamId = it
            // The default id 0 cancels the previous checker whatever stream it belonged to.
            exceptChecker?.cancel()
            exceptChecker = ExceptChecker(handler, waitPlayTimeout, streamId)
        }
        log("internalStart => $streamId")
    }

    /**
     * Stops with no error and no replay, so listeners receive onCompleted.
     */
    private fun restart() {
        log("restart")
        _stop()
    }

    private fun SldpPlayer.updateSurface(newSurface: Surface, call: (Boolean) -> Unit) {
        // The field lookup runs on the caller's thread and throws if the library has no mPlayer
        // field; the read happens later on the handler.
        val field = this::class.java.getDeclaredField("mPlayer")
        field.isAccessible = true
        this@SldpVsPlayer.handler.post {
            // A null internal player reports failure, which leads setScreen to restart.
            val mPlayer = field[this] ?: run {
                call(false)
                return@post
            }
            mPlayer.updateSurface(newSurface, call)
        }
    }

    /*
    Swaps the output surface of the library's internal player via reflection:
    through its MediaSync when present, otherwise through the video renderer's decoder.
     */
    private fun Any.updateSurface(surface: Surface, call: (Boolean) -> Unit) {
        // mSync is looked up on the runtime class. When it is present and non-null, the surface is
        // set on a later handler turn, but success is reported at once.
        this::class.java.declaredFields.firstOrNull {
            it.name == "mSync"
        }?.let {
            it.isAccessible = true
            it[this] as MediaSync?
        }?.also { sync ->
            handler.post {
                sync.setSurface(surface)
            }
            call(true)
            return
        }
        // Otherwise the decoder is reached through mVideoRenderer on the superclass and mDecoder
        // on the renderer's superclass.
        this::class.java.superclass.declaredFields.firstOrNull {
            it.name == "mVideoRenderer"
        }?.also {
            it.isAccessible = true
            val videoRenderer = it[this]
            videoRenderer?.javaClass?.superclass?.declaredFields?.firstOrNull {
                it.name == "mDecoder"
            }?.also {
                it.isAccessible = true
                // A null decoder falls through to the failure report below.
                val decoder = it[videoRenderer] as MediaCodec? ?: return@also
                decoder.setOutputSurface(surface)
                call(true)
                return
            }
        }
        // Reached when neither a sync nor a decoder was found.
        call(false)
    }

    private fun onPrepare() {
        log("onPrepare")
        // Re-enables onCompleted for the new cycle; onPrepare is reported only while a source is
        // set.
        isCompleted.set(false)
        if (source != null) {
            changeStatesListener.onPrepare(this)
        }
    }

    private fun onCompleted() {
        log("onCompleted: ${isCompleted.get()}")
        // Calls after the first are ignored until the next onPrepare.
        if (isCompleted.get()) return
        isCompleted.set(true)
        source?.also {
            changeStatesListener.onCompleted(this, it)
        } ?: log("onCompleted: Source Not Found")
    }

    // Polls every 50 ms once started and fires riseCall when the timeout has elapsed.
    private class ExceptChecker(val handler: Handler, val timeout: Long, val streamId: Int) {
        private val isRising = AtomicBoolean()

        private var riseTime = 0L
        private lateinit var riseCall: (streamId: Int) -> Unit

        /**
         * With timeout 5000, a check runs about every 50 ms; the first check that finds 5000 ms or
         * more since riseTime invokes riseCall once and cancels.
         */
        private val runnable = Runnable {
            val diff = System.currentTimeMillis() - riseTime
            println("CHECK => $diff")
            if (diff >= timeout) {
                riseCall.invoke(streamId)
                cancel()
            } else {
                rise()
            }
        }

        /**
         * Later calls while armed only replace the callback and do not restart the timer.
         */
        fun rise(call: ((streamId: Int) -> Unit)) {
            this.riseCall = call
            if (isRising.get()) return
            isRising.set(true)
            riseTime = System.currentTimeMillis()
            rise()
        }

        fun cancel(streamId: Int = 0) {
            // A streamId of 0 matches any stream; otherwise only the checker's own stream cancels
            // it.
            if (isRising.get() && (streamId == 0 || this.streamId == streamId)) {
                isRising.set(false)
                handler.removeCallbacks(runnable)
            }
        }

        private fun rise() {
            // Stops the polling loop from reposting after cancel.
            if (!isRising.get()) return
            handler.postDelayed(runnable, 50L)
        }
    }
}
