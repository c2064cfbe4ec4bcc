/*
 * Shows a ViewGroup holding a SurfaceView or TextureView as a floating system overlay window that
 * can be dragged and closed by a long press. Construction picks the rendering child, hands it to
 * the ViewScreen setup and takes the WindowManager from that child's context. show must then be
 * called to add the window, and it also attaches the touch handler. destroy removes the window
 * once and notifies onDestroy, and release frees the surfaces before doing the same.
 */
package soft.eac.videoservice.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import soft.eac.videoservice.common.childViews

/**
 * A width or height of 0 (the default), or one outside the display, means the full display size in
 * that dimension.
 */
class OverlayScreen @JvmOverloads constructor(
    private val view: ViewGroup,
    private val width: Int = 0,
    private val height: Int = 0
) : ViewScreen() {
    init {
        with(view) {
            // A SurfaceView is preferred: the TextureView search runs only when childViews yields
            // no SurfaceView, and having neither fails construction.
            val glSurfaceView = childViews(this, SurfaceView::class.java).firstOrNull()
            if (glSurfaceView != null) {
                windowManager = glSurfaceView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                init(glSurfaceView)
                return@with
            }

            val textureView = childViews(this, TextureView::class.java).firstOrNull()
            if (textureView != null) {
                windowManager = textureView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                init(textureView)
                return@with
            }

            throw IllegalArgumentException("ViewGroup need contains SurfaceView or TextureView")
        }
    }

    private lateinit var windowManager: WindowManager
    private var onDestroy: ((OverlayScreen) -> Unit)? = null
    /**
     * Guards destroy so the window removal and the callback happen at most once, even when both
     * release and a long press call it.
     */
    private val isDestroy = AtomicBoolean()

    fun setOnDestroy(onDestroy: ((OverlayScreen) -> Unit)?): OverlayScreen {
        this.onDestroy = onDestroy
        return this
    }

    fun show() {
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val maxWidth = point.x
        val maxHeight = point.y
        val width = if (width < 1 || width > maxWidth) maxWidth else width
        // The requested height is scaled by the same factor as the width
        val height = if (height < 1 || height > maxHeight) maxHeight else if (this.width < 1) height else ((height * width).toFloat() / this.width).toInt()
        val params = WindowManager.LayoutParams(
            width, height,
            getOverlayType(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.START or Gravity.TOP
        // Centres the window: on a 1080x1920 display a 400x300 window gets x = 540 - 200 = 340 and
        // y = 960 - 150 = 810.
        params.x = point.x / 2 - params.width / 2
        params.y = point.y / 2 - params.height / 2
        windowManager.addView(view, params)
        // The handler changes this same params object while dragging, so the new position carries
        // over to later gestures.
        setMoveListener(view, params, windowManager)
    }

    @Suppress("DEPRECATION")
    private fun getOverlayType(): Int {
        // From API 26 app overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        return if (Build.VERSION.SDK_INT >= 26) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
    }

    private fun setMoveListener(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager) {
        view.setOnTouchListener(object : View.OnTouchListener {
            // Window position and raw touch point at ACTION_DOWN; moves are applied as offsets
            // from these, not from the previous event.
            var ix: Int = 0
            var iy: Int = 0
            var iTx: Float = 0f
            var iTy: Float = 0f
            var touchTime = 0L

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event == null) return false

                // A gesture counts as moved only if the finger ends more than 100 pixels from
                // where it went down on either axis.
                val hasMove = { it: MotionEvent ->
                    abs(iTx - it.rawX) > 100 || abs(iTy - it.rawY) > 100
                }

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchTime = System.currentTimeMillis()
                        ix = params.x
                        iy = params.y
                        iTx = event.rawX
                        iTy = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        v ?: return false

                        // The window follows the finger by any distance, even one too small to
                        // count as a move for the close check.
                        params.x = ix + (event.rawX - iTx).toInt()
                        params.y = iy + (event.rawY - iTy).toInt()
                        windowManager.updateViewLayout(v, params);
                    }

                    MotionEvent.ACTION_UP -> {
                        // A long press without moving closes the overlay
                        if (System.currentTimeMillis() - touchTime > 1000L && !hasMove(event)) {
                            // Example: held for 1500 ms and lifted 50 px right and 20 px down of
                            // the start, this is no move, so the overlay closes.
                            destroy()
                            return true
                        }
                    }

                    else -> return false
                }
                return true
            }
        })
    }

    fun destroy() {
        // getAndSet returns the previous value, so only the first caller continues.
        if (isDestroy.getAndSet(true)) {
            return
        }

        // Skips removeView when the view was never added by show or is already detached.
        if (view.parent != null) windowManager.removeView(view)
        onDestroy?.invoke(this)
    }

    override fun release() {
        super.release()
        destroy()
    }
}
