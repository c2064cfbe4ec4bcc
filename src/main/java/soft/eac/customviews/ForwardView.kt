/*
 * Passes touches on this frame to another view set by setForwardView. Its touch listener copies
 * each event, optionally scales the coordinates by the target's size over its own, adds the xFix
 * and yFix pixel offsets read from XML, and dispatches the copy to the target; canScrollVertically
 * also defers to the target.
 */
package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class ForwardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private var forwardView: View? = null

    var xFix = 0
    var yFix = 0

    var isScaling = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ForwardView)
        try {
            xFix = array.getDimensionPixelSize(R.styleable.ForwardView_xFix, 0)
            yFix = array.getDimensionPixelSize(R.styleable.ForwardView_yFix, 0)
            isScaling = array.getBoolean(R.styleable.ForwardView_isScaling, false)
        } finally {
            array.recycle()
        }

        // Re-dispatches touches to the target view, optionally scaled and shifted
        this.setOnTouchListener { _, event ->
            var result = false
            // With no target set the listener returns false and the touch is not consumed.
            val view = forwardView
            if (view is View) {
                // Example: target 200 wide, this view 100 wide and xFix 10, so a touch at x 30
                // arrives at 30 × 2 + 10 = 70.
                val scaleX = if (isScaling) {
                    view.width.toFloat() / this.width
                } else {
                    1f
                }

                val scaleY = if (isScaling) {
                    view.height.toFloat() / this.height
                } else {
                    1f
                }

                try {
                    // This obtain overload builds a one-pointer event, so only the primary
                    // pointer's coordinates are passed on.
                    result = view.dispatchTouchEvent(MotionEvent.obtain(event.downTime, event.eventTime,
                            event.action, event.x * scaleX + xFix, event.y * scaleY + yFix, event.pressure,
                            event.size, event.metaState, event.xPrecision, event.yPrecision,
                            event.deviceId, event.edgeFlags))
                } catch (t: IllegalArgumentException) {
                    t.printStackTrace()
                }
            }
            result
        }
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return forwardView?.canScrollVertically(direction) ?: super.canScrollVertically(direction)
    }

    fun setForwardView(view: View?) {
        forwardView = view
    }

    fun getForwardView(): View {
        // Falls back to this view, so callers never get null.
        return forwardView ?: this
    }
}
