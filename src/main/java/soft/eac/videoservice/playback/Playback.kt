package soft.eac.videoservice.playback

import android.os.Handler
import android.os.Looper
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import soft.eac.videoservice.VideoManager
import soft.eac.videoservice.player.ABaseVsPlayer
import soft.eac.videoservice.player.AChangeStatesListener
import soft.eac.videoservice.player.IPlayer
import soft.eac.videoservice.player.IPlayerMeta
import soft.eac.videoservice.view.IScreen

/**
 * Manages playback operations for media sources.
 * Handles player lifecycle, screen attachment, and playback state management.
 *
 * @property key Unique identifier for this playback instance
 * @param playlist Collection of sources to be played
 * @param screen Optional screen for video rendering
 * @param playerType The type of player implementation to use
 */
class Playback(
        val key: String,
        private var playlist: Playlist,
        private var screen: IScreen?,
        playerType: Class<*>
) : IPlaying {

    /**
     * Secondary constructor using the default player type
     */
    @JvmOverloads
    constructor(
            key: String,
            playlist: Playlist = Playlist(),
            screen: IScreen? = null,
    ) : this(key, playlist, screen, VideoManager.getDefaultPlayer())

    /**
     * Secondary constructor for convenience with a single source
     */
    @JvmOverloads
    constructor(
            key: String,
            source: Source,
            playerType: Class<*>? = null,
    ) : this(key, Playlist(source), null, playerType ?: VideoManager.getDefaultPlayer())

    /**
     * Secondary constructor for convenience with a playlist and no screen
     */
    constructor(key: String, playlist: Playlist = Playlist(), playerType: Class<*>)
            : this(key, playlist, null, playerType)

    /**
     * Work states are ordered so that any value above WORK_STATE_READY counts as active; isActive
     * relies on READY being the lowest.
     */
    companion object {
        /** Playback state indicating the ready state. */
        const val WORK_STATE_READY = 0
        /** Playback state indicating the start. */
        const val WORK_STATE_STARTING = 1
        /** Playback state indicating the active playback. */
        const val WORK_STATE_PLAYING = 2
        /** Playback state indicating the paused playback. */
        const val WORK_STATE_PAUSE = 3

        /** Play mode indicating render only video. */
        const val PLAY_MODE_ONLY_VIDEO: Int = 0x1
        /** Play mode indicating render only audio. */
        const val PLAY_MODE_ONLY_AUDIO: Int = 0x2
        /** Play mode indicating render audio and video. */
        const val PLAY_MODE_AUDIO_VIDEO: Int = PLAY_MODE_ONLY_VIDEO or PLAY_MODE_ONLY_AUDIO

        // One main-thread handler is shared by every Playback, so screen releases from all
        // instances run on the main looper.
        private val handler by lazy { Handler(Looper.getMainLooper()) }
    }

    init {
        log("created")
    }

    private var player: IPlayer? = null
    private var playerConfig: PlayerConfig? = null
    private val workState = AtomicInteger(WORK_STATE_READY)
    /**
     * Kept even while no player exists, so play() can pass it on to the player it creates.
     */
    private var waitPlayTimeout = 5000L

    /**
     * Unchecked cast: a type that does not implement IPlayer is accepted here and only fails later
     * when createPlayer uses the instance.
     */
    private val playerType: Class<IPlayer> = playerType as Class<IPlayer>
    /** Current play mode */
    var playMode: Int = PLAY_MODE_AUDIO_VIDEO
        /**
         * Mode bits combine with "or": audio plus video gives 0x1 or 0x2 = 0x3, which is
         * PLAY_MODE_AUDIO_VIDEO.
         */
        private set

    /** Last error encountered during playback */
    var lastError: Throwable? = null
        private set

    private var lastScreen: IScreen? = null

    /** Registered listeners for playback state changes */
    private val onStateListeners: MutableList<Function2<Playback, Int, Unit>> = ArrayList()

    /** Listener for player state changes */
    private val changeStatesListener: AChangeStatesListener =
            object : AChangeStatesListener() {
                // Callbacks come from the player and may run on its thread; workState is atomic,
                // but lastError and the listener calls are not tied to any one thread.
                override fun onPlay(player: IPlayer) {
                    lastError = null
                    workState.set(WORK_STATE_PLAYING)
                    onStateChanged(WORK_STATE_PLAYING)
                }

                override fun onPause(player: IPlayer) {
                    workState.set(WORK_STATE_PAUSE)
                    onStateChanged(WORK_STATE_PAUSE)
                }

                override fun onPrepare(player: IPlayer) {
                    lastError = null
                    workState.set(WORK_STATE_STARTING)
                    onStateChanged(WORK_STATE_STARTING)
                }

                // An error returns workState to READY, so the next play() can create a fresh
                // player.
                override fun onError(player: IPlayer, th: Throwable) {
                    lastError = th
                    th.printStackTrace()
                    workState.set(WORK_STATE_READY)
                    onStateChanged(WORK_STATE_READY)
                }

                override fun onVideoSizeChanged(player: IPlayer, width: Int, height: Int) {
                    super.onVideoSizeChanged(player, width, height)
                }

                // Returning to READY lets the next play() create a fresh player for the following
                // playlist entry.
                override fun onCompleted(player: IPlayer, source: Source) {
                    // A player that reports an error and then completion is READY once already.
                    if (workState.getAndSet(WORK_STATE_READY) != WORK_STATE_READY)
                        onStateChanged(WORK_STATE_READY)
                }
            }

    /**
     * Sets the screen to be used for video rendering.
     * Handles both valid screen set immediately and delayed screen validation.
     * A null screen is only stored.
     *
     * @param screen The screen to be used for video rendering
     * @return This [Playback] instance for method chaining
     */
    fun setScreen(screen: IScreen?): Playback {
        log("setScreen => $screen")
        // The outgoing screen is remembered so it can be released only after the player has
        // switched to the new one.
        lastScreen = this.screen
        this.screen = screen
        if (screen == null) {
            return this
        }
        // With no player yet, the screen is only stored; play() attaches it to the next player it
        // creates.
        val player = player ?: return this
        if (screen.isValid()) {
            player.setScreen(screen)
            lastScreen?.let { release(it) }
        } else {
            // An invalid screen is attached later, when its state listener fires; the old screen
            // stays alive until then.
            screen.setOnStateChangedListener { screen ->
                player.setScreen(screen)
                lastScreen?.let { release(it) }
            }
        }
        return this
    }

    /**
     * Sets the playlist for playback.
     * Stops current playback and starts playing the new playlist if this [Playback] is active.
     *
     * @param playlist The playlist to be played
     * @return This [Playback] instance for method chaining
     */
    fun setPlaylist(playlist: Playlist): Playback {
        log("setPlaylist => $playlist")
        this.playlist = playlist
        // Swapping the playlist on an active playback restarts it; an idle playback just keeps the
        // list for the next play().
        if (isActive) {
            // stop() also covers the starting state, so the old source is stopped before play().
            stop()
            play()
        }
        return this
    }

    /**
     * Sets a single source for playback.
     * Convenience method that creates a [Playlist] containing only this source.
     *
     * @param source The source to be played
     * @return This [Playback] instance for method chaining
     */
    fun setSource(source: Source): Playback {
        return setPlaylist(Playlist(source))
    }

    /**
     * Sets the play mode for playback.
     * Only affects audio-video players (ABaseVsPlayer).
     *
     * @param value The play mode to be set
     * @return This [Playback] instance for method chaining
     */
    fun setPlayMode(value: Int): Playback {
        log("setPlayMode => $value")
        playMode = value
        // Players that are not ABaseVsPlayer ignore the mode; it is still stored for players
        // created later.
        player?.let { it as? ABaseVsPlayer }?.playMode = playMode
        return this
    }

    /**
     * Configures the player with specific settings.
     * Only affects audio-video players (ABaseVsPlayer).
     *
     * @param config The player configuration to be applied
     * @return This [Playback] instance for method chaining
     */
    fun setPlayerConfig(config: PlayerConfig): Playback {
        // Only players created after this call receive the config; the current player is not
        // updated.
        playerConfig = config
        return this
    }

    /**
     * Adds a listener for playback state changes.
     *
     * @param listener The listener to be added
     * @return This [Playback] instance for method chaining
     */
    fun addOnStateListener(listener: Function2<Playback, Int, Unit>): Playback {
        synchronized(onStateListeners) { onStateListeners.add(listener) }
        return this
    }

    /**
     * Removes a playback state change listener.
     *
     * @param listener The listener to be removed
     * @return This [Playback] instance for method chaining
     */
    fun removeOnStateListener(listener: Function2<Playback, Int, Unit>): Playback {
        synchronized(onStateListeners) { onStateListeners.remove(listener) }
        return this
    }

    /**
     * Removes all playback state change listeners.
     *
     * @return This [Playback] instance for method chaining
     */
    fun clearOnStateListener(): Playback {
        synchronized(onStateListeners) { onStateListeners.clear() }
        return this
    }

    /**
     * Notifies all listeners of a playback state change.
     *
     * @param state The new state of the playback
     */
    fun onStateChanged(state: Int) {
        // Listeners run over a copy taken while the lock is held, so a listener may add or remove
        // listeners; errors it throws are caught and sent to onError.
        synchronized(onStateListeners) {
            onStateListeners.toList().forEach {
                try {
                    it.invoke(this, state)
                } catch (e: Throwable) {
                    onError(e)
                }
            }
        }
    }

    /** Gets the current playlist */
    fun getPlaylist(): Playlist {
        synchronized(this) {
            return this.playlist
        }
    }

    /** Gets the current source being played or will be played */
    val source: Source?
        get() = this.playlist.current()

    /**
     * Unchecked cast: a player that does not implement IPlayerMeta throws here instead of
     * returning null.
     */
    val meta: IPlayerMeta?
        get() = this.player as IPlayerMeta?

    /** Gets the current screen being used for rendering */
    fun getScreen(): IScreen? = screen

    /** Checks if the playback is currently active */
    val isActive: Boolean
        get() = this.workState.get() > WORK_STATE_READY

    /** Checks if the playback is currently playing */
    val isPlaying: Boolean
        get() = this.workState.get() == WORK_STATE_PLAYING

    /** Checks if the playback is paused */
    val isPause: Boolean
        get() = this.workState.get() == WORK_STATE_PAUSE

    /** Checks if the current media has audio */
    fun hasAudio(): Boolean = this.player?.hasAudio() == true
    /** Current volume level */
    var volume: Float
        get() = this.player?.getVolume() ?: 0f
        set(value) {
            this.player?.setVolume(value)
        }

    /** Current playback speed */
    var speed: Float
        get() = this.player?.getSpeed() ?: 0f
        set(value) {
            this.player?.setSpeed(value)
        }
    /** Current bitrate */
    val bitrate: Long
        get() = this.player?.getBitrate() ?: 0

    /**
     * Releases all resources associated with this playback.
     * Stops the player and clears the internal player reference.
     */
    fun release() {
        log("release => $player")
        // The reference is cleared before stop(), so callbacks fired during stop cannot reach this
        // player through this.player.
        this.player?.let {
            this.player = null
            it.stop()
        }
    }

    /** Handles playback errors by printing the stack trace */
    fun onError(th: Throwable) {
        th.printStackTrace()
    }

    /**
     * Starts or resumes playback.
     * If playback is paused, the player is resumed.
     * If playback is ready, a new player is created for the next source of the playlist.
     */
    override fun play() {
        log("play => ${workState.get()}")
        when (workState.get()) {
            // Only the READY state builds a new player; STARTING and PLAYING ignore play().
            WORK_STATE_READY -> {
                release()
                // next() moves the playlist cursor, so each play() from READY goes forward by one
                // entry.
                val source = getPlaylist().next()
                if (source == null) {
                    onError(
                            IllegalStateException("Error[${this.key}]: Source undefined"),
                    )
                    return
                }
                lastError = null
                val player = createPlayer()
                // The stored timeout is passed on to the new player.
                player.setWaitPlayTimeout(waitPlayTimeout)
                player.setSource(source)
                // The screen may be null or not valid yet; it is passed on as it is.
                player.setScreen(this.screen)
                this.player = player
                // The player is stored before play() so that callbacks fired during play see the
                // current player.
                player.play()
            }
            WORK_STATE_PAUSE -> {
                this.player?.play()
            }
            else -> {}
        }
    }

    /**
     * Pauses the current playback if it's playing.
     * Does nothing if playback is not active or not in playing state.
     */
    override fun pause() {
        log("pause")
        if (workState.get() == WORK_STATE_PLAYING) {
            this.player?.pause()
        }
    }

    /**
     * Stops the current playback if it's active.
     * Does nothing if playback is not active or not in starting/playing/paused state.
     */
    override fun stop() {
        log("stop")
        when (workState.get()) {
            WORK_STATE_STARTING,
            WORK_STATE_PLAYING,
            WORK_STATE_PAUSE,
            -> this.player?.stop()
            else -> {}
        }
    }

    /**
     * Advances to the next source in the playlist.
     * Only advances if there is a next source available.
     * @throws IllegalStateException if the next source is null
     */
    override fun toNext() {
        log("toNext")
        if (!this.playlist.hasNext()) {
            return
        }
        // toNext and toPrevious reuse the existing player; with no player the playlist cursor does
        // not move.
        val p = this.player
        if (p == null) {
            return
        } else {
            p.stop()
            p.setSource(
                    this.playlist.next()
                            ?: throw IllegalStateException("Next source is NULL"),
            )
            p.play()
        }
    }

    /**
     * Returns to the previous source in the playlist.
     * Only returns if there is a previous source available.
     * @throws IllegalStateException if the previous source is null
     */
    override fun toPrevious() {
        log("toPrevious")
        if (!playlist.hasPrevious()) {
            return
        }
        val p = this.player
        if (p == null) {
            return
        } else {
            p.stop()
            p.setSource(
                    this.playlist.previous()
                            ?: throw IllegalStateException("Previous source is NULL"),
            )
            p.play()
        }
    }

    /**
     * Sets the timeout duration for waiting for playback to start.
     *
     * @param timeout The maximum time to wait in milliseconds
     */
    override fun setWaitPlayTimeout(timeout: Long) {
        this.waitPlayTimeout = timeout
        this.player?.setWaitPlayTimeout(timeout)
    }

    private fun createPlayer(): IPlayer {
        // newInstance requires a public no-arg constructor; the listener is set before any source,
        // so prepare events are not missed.
        val player = playerType.newInstance().apply { setOnChangeStatesListener(changeStatesListener) }
        if (player is ABaseVsPlayer) {
            this.playerConfig?.run { player.setPlayerConfig(this) }
            player.playMode = playMode
        }
        return player
    }

    /**
     * Schedules the release of a screen on the main thread.
     *
     * @param screen The screen to be released
     * @param delay Optional delay before release in milliseconds, defaults to 0 if not specified
     * @return true if the release operation was scheduled successfully
     */
    private fun release(screen: IScreen, delay: Long = 0L): Boolean {
        // A false return means the main looper is quitting, so the screen is never released.
        synchronized(handler) { return handler.postDelayed({ screen.release() }, delay) }
    }

    /** Internal logging method with consistent format */
    private fun log(msg: String) {
        println("${this::class.java.simpleName}[$key].$msg")
    }
}
