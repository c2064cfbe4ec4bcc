/*
 * Process-wide entry point that hands Playback requests to a bound VideoService, binding it on
 * first use through the Context given to setContext. Every public playback call goes through
 * connectToService, whose callback gets the cached service at once, gets it later from
 * onServiceConnected after a bind, or gets null when binding fails. Context and default player are
 * guarded by sync, while service is written on connect and disconnect. setContext must come before
 * any playback call; otherwise the bind attempt fails and the callback receives null.
 */
package soft.eac.videoservice

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import soft.eac.videoservice.playback.Playback
import soft.eac.videoservice.player.IPlayer
import java.util.concurrent.locks.ReentrantLock

object VideoManager {
    /**
     * Guards only context and defaultPlayer; service and lock are not covered by it.
     */
    private val sync = Any()
    private var context: Context? = null
    private var defaultPlayer: Class<IPlayer>? = null
    // Held while binding; released once the service connects or binding fails
    internal val lock = ReentrantLock()
    /**
     * Set when the connection arrives and cleared on disconnect, so a null here makes the next
     * call bind again.
     */
    internal var service: VideoService? = null

    @JvmStatic
    fun <T: IPlayer> setDefaultPlayer(player: Class<T>){
        synchronized(sync) {
            // T is bounded by IPlayer, so the cast only widens the generic parameter of the stored
            // class.
            @Suppress("UNCHECKED_CAST")
            defaultPlayer = player as Class<IPlayer>
        }
    }

    @JvmStatic
    fun getDefaultPlayer() = synchronized(sync) {
        // Throws until setDefaultPlayer has been called at least once.
        defaultPlayer ?: throw IllegalStateException("Default player undefined")
    }

    @JvmStatic
    fun setContext(context: Context){
        synchronized(sync){
            this.context = context
        }
    }

    @JvmStatic
    fun getContext() = synchronized(sync){
        context ?: throw IllegalStateException("Context undefined.\n\tCall \"setContext()\" before use VideoManager")
    }

    @JvmStatic
    fun runPlayback(playback: Playback){

        // The lambda may run now on this thread, or later from onServiceConnected once a bind
        // completes.
        connectToService {
            if(it!=null)
                it.runPlayback(playback)
            else
                playback.onError(IllegalStateException("VideoService undefined"))
        }


    }

    @JvmStatic
    fun release(playback: Playback){

        connectToService {
            // VideoService.release returns null when no playback holds that key, so onError fires
            // with the same message both for a missing service and for an unknown key.
            if(it==null || it.release(playback)==null)
                playback.onError(IllegalStateException("VideoService undefined"))
        }

    }

    @JvmStatic
    fun releasePlayback(key: String){

        // When no playback has that key, nothing happens and no error is reported.
        getPlayback(key){
            if(it!=null)
                release(it)
        }

    }

    @JvmStatic
    fun getPlayback(key: String, call: (Playback?)->Unit){
        connectToService {
            call(it?.getPlayback(key))
        }
    }

    private fun connectToService(result: (VideoService?)->Unit): Unit = service.let{
            if(it!=null)
                result(it)
            else {
                // The first caller to get the lock starts the bind. Callers that find it held fall
                // to the else branch and wait there until that bind ends.
                if (lock.tryLock()) {
                    try {
                        getContext().let {
                            // A service that cannot be bound ends up in the catch below, as a
                            // failed bind does.
                            if (!it.bindService(
                                Intent(it, VideoService::class.java),
                                object : ServiceConnection {
                                    override fun onServiceConnected(
                                        name: ComponentName,
                                        binder: IBinder
                                    ) {
                                        // onBind in VideoService returns its Binder, which carries
                                        // the service instance.
                                        service = (binder as VideoService.Binder).service
                                        // Frees the lock taken by tryLock before the callback
                                        // runs, so callers blocked in lock() can go on and read
                                        // the service just stored.
                                        lock.unlock()
                                        result(service)
                                    }

                                    override fun onServiceDisconnected(name: ComponentName) {
                                        service = null
                                    }
                                },
                                Context.BIND_AUTO_CREATE
                            )) throw IllegalStateException("VideoService cannot be bound")
                        }
                    }catch (ex : Exception) {
                            // Reached when getContext throws because no context is set, or when
                            // bindService returns false.
                            ex.printStackTrace()
                            lock.unlock()
                            result(null)
                        }
                }else{
                    // Blocks until the binding caller unlocks. If that bind failed, service is
                    // still null and the callback receives null.
                    lock.lock()
                    result(service)
                    lock.unlock()
                }
            }
    }


}
