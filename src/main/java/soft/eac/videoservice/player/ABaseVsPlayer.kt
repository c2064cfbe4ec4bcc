/*
 * Base player that keeps the screen, source, config and state listener for subclasses. Reads of
 * the screen, source, config and listener, and writes of the source and listener, lock on this
 * instance. The navigation and timeout hooks do nothing here, so subclasses override them when
 * needed.
 */
package soft.eac.videoservice.player

import soft.eac.videoservice.playback.Playback
import soft.eac.videoservice.playback.PlayerConfig
import soft.eac.videoservice.playback.Source
import soft.eac.videoservice.view.IScreen

abstract class ABaseVsPlayer : IPlayer {

    private var currentScreen: IScreen? = null
    val screen: IScreen?
        get() = synchronized(this) { currentScreen }

    private var currentSource: Source? = null
    val source: Source?
        get() = synchronized(this) { currentSource }


    private var playerConfig: PlayerConfig? = null
    fun getPlayerConfig(): PlayerConfig? = synchronized(this) { playerConfig }

    /**
     * The default listener ignores every event except errors, which it prints to stderr, so errors
     * still show before any listener is set.
     */
    var changeStatesListener: AChangeStatesListener = object : AChangeStatesListener() {
        // default listener
        override fun onPlay(player: IPlayer) {}
        override fun onPause(player: IPlayer) {}
        override fun onError(player: IPlayer, th: Throwable) {th.printStackTrace()}
        override fun onPrepare(player: IPlayer) {}
        override fun onCompleted(player: IPlayer, source: Source) {}
        override fun onVideoSizeChanged(player: IPlayer, width: Int, height: Int) {}
    }
        get() = synchronized(this) { field }
        /**
         * Only setOnChangeStatesListener can replace the listener.
         */
        private set

    /**
     * The playback's play mode; it is read and written without the lock.
     */
    var playMode: Int = Playback.PLAY_MODE_AUDIO_VIDEO

    override fun setSource(source: Source) {
        synchronized(this) {
            currentSource = source
        }
    }

    override fun setScreen(screen: IScreen?) {
        currentScreen = screen
    }

    /**
     * Does nothing in this class.
     */
    override fun setWaitPlayTimeout(timeout: Long) {
    }

    override fun setPlayerConfig(config: PlayerConfig) {
        playerConfig = config
    }

    override fun setOnChangeStatesListener(listener: AChangeStatesListener) {
        synchronized(this) {
            changeStatesListener = listener
        }
    }

    /**
     * toNext and toPrevious do nothing unless a subclass overrides them.
     */
    override fun toNext() {
    }

    override fun toPrevious() {
    }


    fun log(msg: String) {
        // Example: a subclass named Foo logs "Foo.started" to stdout for msg "started".
        val s = this.javaClass.simpleName + "." + msg
        println(s)
    }

}
