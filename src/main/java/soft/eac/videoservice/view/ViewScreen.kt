/*
 * Adapts a SurfaceView or TextureView into an IScreen by tracking the Surface it renders to
 * through the view's lifecycle callbacks. The init overloads capture any surface already present
 * and register callbacks. Those callbacks keep surface, surfaceHolder, surfaceTexture and isActive
 * in step, then notify the single state listener and swallow anything it throws. release detaches
 * the holder callback and releases the texture and surface, after which isValid reports false.
 */
package soft.eac.videoservice.view

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import java.util.concurrent.atomic.AtomicBoolean
import soft.eac.videoservice.common.SurfaceHolderProxy
import soft.eac.videoservice.playback.Playback

open class ViewScreen : IScreen {
    /**
     * Lets subclasses such as OverlayScreen choose the view first and call init themselves.
     */
    protected constructor()
    constructor(view: SurfaceView) {
        init(view)
    }

    constructor(view: TextureView) {
        init(view)
    }

    /**
     * The listener is stored first and called at once only if a valid surface already exists.
     * Otherwise its first call comes from a view callback.
     */
    override fun setOnStateChangedListener(listener: ((IScreen) -> Unit)?) {
        onStateChangedListener = listener

        val surface = surface
        if (listener != null && surface != null && surface.isValid) {
            try {
                listener(this@ViewScreen)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    internal var surface: Surface? = null
    private var surfaceHolder: SurfaceHolder? = null
    internal var surfaceTexture: SurfaceTexture? = null
    /**
     * Set true on surface creation or texture availability and false on destruction. An init on a
     * texture that is already available leaves it false.
     */
    private val isActive = AtomicBoolean()
    private var onStateChangedListener: ((IScreen) -> Unit)? = null

    override fun getSurface(): Surface? {
        return surface
    }

    override fun release() {
        log("release")
        // Each field is nulled before its object is released, so a second release finds nothing
        // left to release.
        surfaceHolder?.run {
            surfaceHolder = null
            removeCallback(surfaceCallback)
        }
        surfaceTexture?.run {
            surfaceTexture = null
            release()
        }
        surface?.run {
            surface = null
            release()
        }
    }

    override fun isValid(): Boolean {
        val surface = getSurface()
        return surface != null && surface.isValid
    }

    override fun isActive() = isActive.get()

    private var playback: Playback? = null
    override fun setPlayback(playback: Playback?) {
        this.playback = playback
    }

    override fun getPlayback(): Playback? {
        return playback
    }

    override fun isVirtual(): Boolean {
        return false
    }

    protected fun init(view: SurfaceView) {
        // Drops the callback from a previously attached holder so that the old and new views do
        // not both drive this screen.
        surfaceHolder?.run { removeCallback(surfaceCallback) }

        view.holder
            .let { SurfaceHolderProxy(it) }
            .also {
                // Taken immediately so that a surface that already exists is available before any
                // callback arrives.
                surface = it.surface
                it.addCallback(surfaceCallback)
            }
            .also { surfaceHolder = it }
    }

    protected fun init(view: TextureView) {

        // Null until the TextureView's texture is available; in that case the surface comes from
        // onSurfaceTextureAvailable.
        surfaceTexture = view.surfaceTexture

        surfaceTexture?.let { surface = Surface(it) }

        view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                log("onSurfaceTextureAvailable")
                // Ignores the callback when init already captured a texture, keeping the existing
                // Surface.
                if (surfaceTexture != null) return

                surfaceTexture = surface
                this@ViewScreen.surface = Surface(surface)
                isActive.set(true)
                onStateChangedListener(this@ViewScreen)
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                log("onSurfaceTextureSizeChanged")
                // A different texture gets a new Surface wrapper; the same texture keeps the
                // existing one.
                if (surfaceTexture != surface) {
                    this@ViewScreen.surface = Surface(surface)
                }
                surfaceTexture = surface
                onStateChangedListener(this@ViewScreen)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                log("onSurfaceTextureDestroyed")
                isActive.set(false)
                surfaceTexture = null
                this@ViewScreen.surface = null
                onStateChangedListener(this@ViewScreen)
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }
        }
    }

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            log("surfaceCreated")
            // Holder and surface are read again on create and on change, so a recreated surface
            // replaces the one captured at init.
            surfaceHolder = holder
            surface = holder.surface
            isActive.set(true)
            onStateChangedListener(this@ViewScreen)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            log("surfaceChanged")
            surfaceHolder = holder
            surface = holder.surface
            onStateChangedListener(this@ViewScreen)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            log("surfaceDestroyed")
            // Listeners see isActive false and a null surface, so isValid is false during this
            // notification.
            isActive.set(false)
            surfaceHolder = null
            surface = null
            onStateChangedListener(this@ViewScreen)
        }
    }

    private fun onStateChangedListener(screen: IScreen) {
        try {
            onStateChangedListener?.invoke(screen)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    protected fun log(msg: String) {
        // Uses the runtime class name, so an OverlayScreen's messages are prefixed with
        // OverlayScreen.
        println("${this@ViewScreen.javaClass.simpleName}.$msg")
    }

}
