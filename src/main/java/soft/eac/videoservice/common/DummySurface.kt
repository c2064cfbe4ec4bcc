/*
 * Surface that logs each overridden call and draws nowhere visible. Both canvas-lock methods
 * return the same 10x10 ARGB bitmap canvas, the unlock methods do nothing with what was drawn, and
 * isValid always reports true whether or not release was called.
 */
package soft.eac.videoservice.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceControl

class DummySurface: Surface {

    /**
     * One canvas per surface, also returned by DummySurfaceHolder's lockCanvas; each draw lands on
     * this bitmap and overwrites the previous one.
     */
    internal val canvas = Canvas(Bitmap.createBitmap(10,10,Bitmap.Config.ARGB_8888))

    private val tag = this::class.java.simpleName

    constructor(texture: SurfaceTexture) : super(texture)


    constructor(control: SurfaceControl) : super(control)

    override fun describeContents(): Int {
        println("$tag.describeContents")
        return super.describeContents()
    }

    @Throws(Throwable::class)
    override fun finalize() {
        println("$tag.finalize")
        super.finalize()
    }

    override fun release() {
        println("$tag.release")
        super.release()
    }

    override fun isValid(): Boolean {
        println("$tag.isValid")
        return true
    }

    override fun lockCanvas(inOutDirty: Rect?): Canvas {
        println("$tag.lockCanvas")
        return canvas
    }

    /**
     * Nothing is posted, so drawn content stays only in the private bitmap.
     */
    override fun unlockCanvasAndPost(canvas: Canvas?) {
        println("$tag.unlockCanvasAndPost")
    }

    override fun lockHardwareCanvas(): Canvas {
        println("$tag.lockHardwareCanvas")
        return canvas
    }

    override fun unlockCanvas(canvas: Canvas?) {
        println("$tag.unlockCanvas")
    }

    /**
     * The requested rate and compatibility are ignored.
     */
    override fun setFrameRate(frameRate: Float, compatibility: Int) {
        println("$tag.setFrameRate")
    }

}
