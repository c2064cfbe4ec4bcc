/*
 * Relays surface creation and destruction to a set of registered listeners. A ReentrantLock guards
 * the listener list, and callbacks run while it is held, so an add or remove from another thread
 * waits until dispatch finishes. textureView must be assigned before onCreate, because creation
 * events are passed on together with it.
 */
package info.zalvirex.app_common.presentation.main.cameras.players

import android.view.Surface
import android.view.TextureView
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SurfaceProvider : ISurfaceProvider {

    private val listeners = ArrayList<ISurfaceListener>()
    private val lock: Lock = ReentrantLock()
    var textureView: TextureView? = null

    override fun addListener(listener: ISurfaceListener) {
        lock.withLock {
            // Adding the same listener twice has no effect, so each listener is notified once per
            // event.
            if (listeners.contains(listener).not()) {
                listeners.add(listener)
            }
        }
    }

    override fun removeListener(listener: ISurfaceListener) {
        lock.withLock {
            listeners.remove(listener)
        }
    }

    fun onCreate(surface: Surface) {
        // With no textureView set, creation events are dropped and no listener is notified.
        val textureView = textureView ?: return
        lock.withLock {
            listeners.forEach {
                it.onCreate(surface, textureView)
            }
        }
    }

    fun onDestroy(surface: Surface) {
        lock.withLock {
            listeners.forEach {
                it.onDestroy(surface)
            }
        }
    }

    /**
     * Removes every listener; later events reach nobody until listeners are added again.
     */
    fun clear() {
        lock.withLock {
            listeners.clear()
        }
    }
}
