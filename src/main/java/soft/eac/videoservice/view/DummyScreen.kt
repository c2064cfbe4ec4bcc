/*
 * Stands in for a real display with an off-screen surface built over a SurfaceTexture, so a
 * Playback can be attached without any view. Holder callbacks for creation and size changes go to
 * the single state listener. Registering a listener notifies it at once, so a caller always gets a
 * first callback. The screen reports itself as always active and virtual, and release does
 * nothing.
 */
package soft.eac.videoservice.view

import android.graphics.SurfaceTexture
import android.view.SurfaceHolder
import soft.eac.videoservice.common.DummySurface
import soft.eac.videoservice.common.DummySurfaceHolder
import soft.eac.videoservice.playback.Playback

class DummyScreen : IScreen {
    /**
     * Created eagerly with the instance; isValid reads this surface's own validity flag.
     */
    internal val surface: DummySurface = DummySurface(SurfaceTexture(0))
    internal val surfaceHolder = DummySurfaceHolder(surface)

    init {
        surfaceHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                println("DummyScreen.surfaceCreated")
                onStateChangedListener(this@DummyScreen)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                println("DummyScreen.surfaceChanged")
                onStateChangedListener(this@DummyScreen)
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                println("DummyScreen.surfaceDestroyed")
            }

        })
    }

    private var onStateChangedListener: ((IScreen) -> Unit)? = null

    /**
     * Unlike ViewScreen, the new listener is called immediately without checking surface validity,
     * and anything it throws is printed and swallowed. Passing null only clears the listener.
     */
    override fun setOnStateChangedListener(listener: ((IScreen) -> Unit)?) {
        onStateChangedListener = listener

        if (listener != null) {
            try {
                listener(this@DummyScreen)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun getSurface(): DummySurface {
        return surface
    }

    /**
     * Nothing is freed here, so the surface and holder stay with the instance.
     */
    override fun release() {
    }

    override fun isValid(): Boolean {
        return surface.isValid
    }

    override fun isActive(): Boolean {
        return true
    }

    private var playback: Playback? = null
    override fun setPlayback(playback: Playback?) {
        this.playback = playback
    }

    override fun getPlayback(): Playback? {
        return playback
    }

    override fun isVirtual(): Boolean {
        return true
    }

    private fun onStateChangedListener(screen: IScreen) {
        try {
            onStateChangedListener?.invoke(screen)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
