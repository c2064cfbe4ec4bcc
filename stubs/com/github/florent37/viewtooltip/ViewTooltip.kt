// Stand-in for ViewTooltip: a PopupWindow holding a coloured text bubble with an arrow pointing at
// its anchor view, shown below it and centred, hidden on tap or after a delay; not the real library.
package com.github.florent37.viewtooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment

class ViewTooltip private constructor(private val fragment: Fragment, private val view: View?) {

    /**
     * Only CENTER exists in this stub; the library also offers START and END.
     */
    enum class ALIGN { CENTER }

    /**
     * Only BOTTOM exists in this stub; the library also places tooltips LEFT, RIGHT and TOP.
     */
    enum class Position { BOTTOM }

    private var autoHide = false
    private var duration = 0L
    private var clickToHide = false
    private var align = ALIGN.CENTER
    private var position = Position.BOTTOM
    private val padding = IntArray(4)
    private var text: CharSequence = ""
    private var textColor = Color.WHITE
    private var color = Color.BLACK
    private var arrowWidth = 0
    private var arrowHeight = 0
    private var distanceWithView = 0
    private var popup: PopupWindow? = null
    private val handler = Handler(Looper.getMainLooper())
    private val closeRunnable = Runnable { close() }

    fun autoHide(autoHide: Boolean, duration: Long) = apply {
        this.autoHide = autoHide
        this.duration = duration
    }

    fun clickToHide(clickToHide: Boolean) = apply { this.clickToHide = clickToHide }

    fun align(align: ALIGN) = apply { this.align = align }

    fun position(position: Position) = apply { this.position = position }

    fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply {
        padding[0] = left; padding[1] = top; padding[2] = right; padding[3] = bottom
    }

    fun text(text: String) = apply { this.text = text }

    fun textColor(textColor: Int) = apply { this.textColor = textColor }

    fun color(color: Int) = apply { this.color = color }

    fun arrowWidth(arrowWidth: Int) = apply { this.arrowWidth = arrowWidth }

    fun arrowHeight(arrowHeight: Int) = apply { this.arrowHeight = arrowHeight }

    fun distanceWithView(distance: Int) = apply { this.distanceWithView = distance }

    /** Does nothing without an anchor or while the fragment has no context. */
    fun show() {
        // show() returns nothing in this stub, while the library's show() returns the TooltipView
        // it displays.
        val anchor = view ?: return
        val context = fragment.context ?: return
        close()
        val bubble = TextView(context).apply {
            text = this@ViewTooltip.text
            setTextColor(textColor)
            setPadding(padding[0], padding[1], padding[2], padding[3])
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = arrowHeight.toFloat()
            }
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // BOTTOM: the bubble sits under the anchor, so the arrow on top points up at it
            val arrowParams = LinearLayout.LayoutParams(arrowWidth, arrowHeight)
            arrowParams.gravity = Gravity.CENTER_HORIZONTAL
            when (position) {
                Position.BOTTOM -> {
                    addView(ArrowView(context, color), arrowParams)
                    addView(bubble, LinearLayout.LayoutParams(WRAP, WRAP))
                }
            }
            if (clickToHide) setOnClickListener { close() }
        }
        content.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val xOffset = when (align) {
            ALIGN.CENTER -> (anchor.width - content.measuredWidth) / 2
        }
        popup = PopupWindow(content, WRAP, WRAP).also {
            it.showAsDropDown(anchor, xOffset, distanceWithView)
        }
        if (autoHide) handler.postDelayed(closeRunnable, duration)
    }

    fun close() {
        handler.removeCallbacks(closeRunnable)
        popup?.dismiss()
        popup = null
    }

    /** Triangle with its tip at the top centre. */
    private class ArrowView(context: Context, color: Int) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            path.reset()
            path.moveTo(0f, height.toFloat())
            path.lineTo(width / 2f, 0f)
            path.lineTo(width.toFloat(), height.toFloat())
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        @JvmStatic
        fun on(fragment: Fragment, view: View?): ViewTooltip = ViewTooltip(fragment, view)
    }
}
