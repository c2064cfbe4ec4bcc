/*
 * Reports the video's width and height, the playback position and the duration, each as an Int.
 */
package soft.eac.videoservice.player

interface IPlayerMeta {
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
    fun getPosition(): Int
    fun getDuration(): Int
}
