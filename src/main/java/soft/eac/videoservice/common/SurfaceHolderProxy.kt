/*
 * Decorator that forwards every SurfaceHolder call to origin unchanged and prints each call to
 * standard output, with its arguments or returned value where there is one. Callbacks are
 * registered on origin itself, so origin, not this proxy, is the holder passed to them when events
 * arrive. No state is kept apart from origin.
 */
package soft.eac.videoservice.common

import android.graphics.Canvas
import android.graphics.Rect
import android.view.Surface
import android.view.SurfaceHolder

class SurfaceHolderProxy(val origin: SurfaceHolder): SurfaceHolder {

    /**
     * A fixed tag, so subclasses would still log under this name.
     */
    private val tag = "SurfaceHolderProxy"

    override fun addCallback(callback: SurfaceHolder.Callback?) {
        println("$tag.addCallback")
        origin.addCallback(callback)

    }

    override fun removeCallback(callback: SurfaceHolder.Callback?) {
        println("$tag.removeCallback")
        origin.removeCallback(callback)

    }

    override fun isCreating(): Boolean {
        // The value is read once, logged, and then returned, so the log shows exactly what the
        // caller gets.
        val creating = origin.isCreating
        println("$tag.isCreating => $creating")
        return creating
    }

    override fun setType(type: Int) {
        println("$tag.setType => $type")
        origin.setType(type)
    }

    override fun setFixedSize(width: Int, height: Int) {
        println("$tag.setFixedSize => $width, $height")
        origin.setFixedSize(width, height)
    }

    override fun setSizeFromLayout() {
        println("$tag.setSizeFromLayout")
        origin.setSizeFromLayout()
    }

    override fun setFormat(format: Int) {
        println("$tag.setFormat => $format")
        origin.setFormat(format)
    }

    override fun setKeepScreenOn(screenOn: Boolean) {
        println("$tag.setKeepScreenOn => $screenOn")
        origin.setKeepScreenOn(screenOn)
    }

    /**
     * Both overloads log the same text, so the output does not show which one was called.
     */
    override fun lockCanvas(): Canvas {
        println("$tag.lockCanvas")
        return origin.lockCanvas()
    }

    override fun lockCanvas(dirty: Rect?): Canvas {
        println("$tag.lockCanvas")
        return origin.lockCanvas(dirty)
    }

    override fun unlockCanvasAndPost(canvas: Canvas?) {
        println("$tag.unlockCanvasAndPost")
        origin.unlockCanvasAndPost(canvas)
    }

    override fun getSurfaceFrame(): Rect {
        // The frame is fetched first and logged by also, which hands the same Rect back unchanged.
        return origin.surfaceFrame
            .also { println("$tag.getSurfaceFrame => $it") }
    }

    override fun getSurface(): Surface {
        // Logs the Surface object after fetching it, then returns that same object.
        return origin.surface
            .also { println("$tag.getSurface => $it") }
    }
}
