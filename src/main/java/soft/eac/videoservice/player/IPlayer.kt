/*
 * The full player contract. It combines the playback and metadata interfaces with bitrate, audio,
 * speed and volume access, and setters for the listener, config, screen and source.
 */
package soft.eac.videoservice.player

import soft.eac.videoservice.playback.IPlaying
import soft.eac.videoservice.playback.PlayerConfig
import soft.eac.videoservice.playback.Source
import soft.eac.videoservice.view.IScreen

interface IPlayer : IPlaying, IPlayerMeta {
    /*Current Bitrate*/
    fun getBitrate(): Long

    fun hasAudio(): Boolean

    fun getSpeed(): Float
    fun setSpeed(value: Float)
    fun getVolume(): Float
    fun setVolume(value: Float)

    fun setOnChangeStatesListener(listener: AChangeStatesListener)
    fun setPlayerConfig(config: PlayerConfig)
    /**
     * The screen may be null.
     */
    fun setScreen(screen: IScreen?)
    fun setSource(source: Source)

}
