package soft.eac.videoservice.playback

/**
 * Interface defining a host container that holds a [Playback] instance.
 */
interface IPlaybackHost {
    /**
     * The currently assigned [Playback] instance, or null if none is active.
     */
    fun getPlayback(): Playback?
    fun setPlayback(playback: Playback?)
}
