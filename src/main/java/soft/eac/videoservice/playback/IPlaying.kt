package soft.eac.videoservice.playback

/**
 * Interface representing playback control operations.
 *
 * Provides core methods for controlling the flow of media playback,
 * including transport control (play, pause, stop) and navigation.
 */
interface IPlaying {
    /**
     * Starts or resumes media playback.
     */
    fun play()

    /**
     * Pauses the currently playing media.
     */
    fun pause()

    /**
     * Stops the currently playing media.
     * This typically resets the playback state.
     */
    fun stop()

    /**
     * Skips to the next item in the playlist, if any.
     */
    fun toNext()

    /**
     * Returns to the previous item in the playlist, if any.
     */
    fun toPrevious()

    /**
     * Sets the timeout duration for waiting on play actions.
     *
     * @param timeout The maximum time to wait for certain play-related events.
     */
    fun setWaitPlayTimeout(timeout: Long)
}
