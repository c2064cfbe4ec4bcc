/*
 * Base class for player state callbacks. Each hook is open and empty, so subclasses override only
 * the events they need.
 */
package soft.eac.videoservice.player

import soft.eac.videoservice.playback.Source

abstract class AChangeStatesListener {
    open fun onError(player: IPlayer, th: Throwable) {
    }

    open fun onCompleted(player: IPlayer, source: Source) {}
    open fun onPause(player: IPlayer) {}
    open fun onPlay(player: IPlayer) {}
    open fun onPrepare(player: IPlayer) {}
    open fun onVideoSizeChanged(player: IPlayer, width: Int, height: Int) {}
}
