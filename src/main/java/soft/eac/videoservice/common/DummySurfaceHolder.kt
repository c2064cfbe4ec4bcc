/*
 * SurfaceHolder over a DummySurface that logs each call. Adding a callback schedules a single
 * surfaceChanged on the main looper 500 ms later, with format 1 and size 10x10 matching the
 * surface's bitmap. surfaceCreated and surfaceDestroyed are never sent, and removeCallback does
 * not cancel a pending post. The size, format and type setters have no effect, and both lockCanvas
 * overloads return the surface's shared canvas.
 */
package soft.eac.videoservice.common

import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder

class DummySurfaceHolder(private val surface: DummySurface): SurfaceHolder {

    companion object{
        /**
         * One Handler on the main looper is shared by all instances, so every callback runs on the
         * UI thread.
         */
        private val handler = Handler(Looper.getMainLooper())
    }


    /**
     * Stays an empty 0,0,0,0 rect, because setFixedSize and setSizeFromLayout never change it.
     */
    private val rect = Rect()

    private val tag = this::class.java.simpleName

    /**
     * Returns the same DummySurface the holder was built with.
     */
    val surface_2 get() = surface

    override fun addCallback(callback: SurfaceHolder.Callback?) {
        println("$tag.addCallback")

        if(callback!=null)
            // The callback is captured, so it still fires even if removeCallback is called within
            // the 500 ms.
            handler.postDelayed({
                println("DummySurfaceHolder.surfaceChanged")
                callback.surfaceChanged(this, 1, 10, 10)
            },500)

    }

    override fun removeCallback(callback: SurfaceHolder.Callback?) {
        println("$tag.removeCallback")
    }

    override fun isCreating(): Boolean {
        println("$tag.isCreating")
        // Always true, so callers are told the surface is still being created.
        return true
    }

    override fun setType(type: Int) {
        println("$tag.setType")
    }

    override fun setFixedSize(width: Int, height: Int) {
        println("$tag.setFixedSize")
    }

    override fun setSizeFromLayout() {
        println("$tag.setSizeFromLayout")
    }

    override fun setFormat(format: Int) {
        println("$tag.setFormat")
    }

    override fun setKeepScreenOn(screenOn: Boolean) {
        println("$tag.setKeepScreenOn")
    }

    override fun lockCanvas(): Canvas {
        println("$tag.lockCanvas")
        return surface.canvas
    }

    override fun lockCanvas(dirty: Rect?): Canvas {
        println("$tag.lockCanvas")
        return surface.canvas
    }

    override fun unlockCanvasAndPost(canvas: Canvas?) {
        println("$tag.unlockCanvasAndPost")
    }

    override fun getSurfaceFrame(): Rect {
        return rect
    }

    override fun getSurface(): Surface {
        println("$tag.getSurface")
        return surface
    }
}
