/*
 * Bound service that owns the active Playback objects and keeps at most one per key: runPlayback
 * releases any playback held under the same key before adding and playing the new one. Every
 * access to the list is synchronized on the list itself. Destroying the service releases every
 * held playback and empties the list.
 */
package soft.eac.videoservice

import android.app.Service
import android.content.Intent
import soft.eac.videoservice.playback.Playback

class VideoService: Service() {

    private val playbacks = mutableListOf<Playback>()

    private val binder by lazy { Binder(this) }

    override fun onBind(intent: Intent?): Binder {
        return binder
    }

    override fun onDestroy() {
        synchronized(playbacks) {
            // Iterates over a copy, so nothing a playback's release does to the list can disturb
            // the loop.
            playbacks.toList().forEach { it.release() }
            playbacks.clear()
        }
        super.onDestroy()
    }

    fun getPlayback(key: String) = synchronized(playbacks){
        playbacks.firstOrNull { it.key == key }
    }

    fun runPlayback(playback: Playback) = synchronized(playbacks){
        release(playback.key)
        playbacks.add(playback)
        playback.play()
    }

    fun release(playback: Playback): Playback? = release(playback.key)

    /**
     * Lookup is by key, not by identity, so release(playback) frees whichever playback currently
     * holds that key.
     */
    fun release(key: String): Playback? = synchronized(playbacks) {
        getPlayback(key)?.apply {
            playbacks.remove(this)
            release()
        }
    }




    class Binder(val service: VideoService): android.os.Binder()

}
