/*
 * Draws a ring-shaped progress indicator: a full circle in a flat background color, with an arc on
 * top filled by a vertical two-color gradient. The arc sweeps 3.6 degrees for each unit of
 * percent. Layout attributes are read once in init through the property setters, which derive
 * percent from progress, max and direction and then request a redraw. The drawing rectangle and
 * the gradient depend on the view size, so they only become usable once onSizeChanged has run. The
 * paint is created at the end of init.
 */
package info.zalvirex.app_common.presentation.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import info.zalvirex.app_common.R

import soft.eac.appmvptemplate.common.Tools

import kotlin.math.roundToInt

class CircularProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Gives percent its sign. fromValue throws IllegalArgumentException for any integer other than
     * 1 or -1, so the layoutDirection attribute must hold one of those.
     */
    enum class LayoutDirection(val value: Int) {
        RIGHT(1), LEFT(-1);

        companion object {
            fun fromValue(value: Int): LayoutDirection =
                values().find { it.value == value } ?: throw IllegalArgumentException()
        }
    }

    private var paint: Paint? = null
    private var oval: RectF? = null
    private var shader: LinearGradient? = null

    /**
     * Setting progress overwrites percent with direction * progress * 100 / max. For example,
     * progress 30 with max 60 and LEFT gives -50.
     */
    var progress = PROGRESS_DEF_PROGRESS
        set(value) {
            field = value
            percent = layoutDirection.value * (value * 100) / max
            refreshTheLayout()
        }

    /**
     * Recomputes percent the same way as the progress setter, dividing by the new max.
     */
    var max = PROGRESS_DEF_MAX
        set(value) {
            field = value
            percent = layoutDirection.value * (progress * 100) / value
            refreshTheLayout()
        }

    /**
     * Стартовая позиция дуги в градусах; к значению прибавляется 270
     */
    var startAngle = PROGRESS_START_ANGLE
        set(value) {
            // The getter returns the stored sum, so assigning a value read from this property back
            // to it adds another 270.
            field = value + 270
            refreshTheLayout()
        }

    /**
     * Ширина окантовки
     */
    var strokeWidth = 0f
        set(value) {
            field = value
            // During init paint is still null, so only the field changes here and initProgressView
            // picks the width up later.
            paint?.strokeWidth = value
            // The drawing rectangle is inset by the stroke width, so it must be rebuilt whenever
            // the width changes.
            updateOval()
            refreshTheLayout()
        }

    /**
     * Цвет фона кольца
     */
    private var bgColor = BG_COLOR

    /**
     * Цвет конца градиента
     */
    var processColorEnd = PROGRESS_COLOR_END
        set(value) {
            field = value
            // The gradient runs vertically across the drawing rectangle, from processColorStart at
            // the top to processColorEnd at the bottom. While oval is null, as during init, the
            // setter returns before refreshing, and onSizeChanged builds the shader instead.
            shader = oval?.run {
                LinearGradient(
                    left,
                    top,
                    left,
                    bottom,
                    processColorStart,
                    processColorEnd,
                    Shader.TileMode.MIRROR
                )
            } ?: return
            refreshTheLayout()
        }

    /**
     * Цвет начала градиента
     */
    var processColorStart = PROGRESS_COLOR_START
        set(value) {
            field = value
            // Same rebuild as the processColorEnd setter, with the same early return while oval is
            // null.
            shader = oval?.run {
                LinearGradient(
                    left,
                    top,
                    left,
                    bottom,
                    processColorStart,
                    processColorEnd,
                    Shader.TileMode.MIRROR
                )
            } ?: return
            refreshTheLayout()
        }

    /**
     * Процент на который закрашен прогресс
     */
    var percent = PROGRESS_DEF_PERCENT
        set(value) {
            field = value
            refreshTheLayout()
        }

    /**
     * Направление заполнения. 1 по часовой, -1 против часовой
     */
    @get:JvmName("getLayoutDirection_2")
    var layoutDirection = LayoutDirection.RIGHT
        set(value) {
            field = value
            percent = value.value * (progress * 100) / max
            refreshTheLayout()
        }

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, 0, 0)
        bgColor = a.getColor(R.styleable.CircularProgressView_bgColor, BG_COLOR)
        processColorEnd = a.getColor(R.styleable.CircularProgressView_processColorEnd, PROGRESS_COLOR_END)
        processColorStart = a.getColor(R.styleable.CircularProgressView_processColorStart, PROGRESS_COLOR_START)
        // max is set before progress so the progress setter divides by the attribute value.
        // Because progress comes after percent, its setter replaces the percent attribute with the
        // derived value.
        max = a.getFloat(R.styleable.CircularProgressView_max, PROGRESS_DEF_MAX)
        percent = a.getFloat(R.styleable.CircularProgressView_percent, PROGRESS_DEF_PERCENT)
        progress = a.getFloat(R.styleable.CircularProgressView_progress, PROGRESS_DEF_PROGRESS)
        layoutDirection = LayoutDirection.fromValue(a.getInt(R.styleable.CircularProgressView_layoutDirection, LayoutDirection.RIGHT.value))
        // The setter adds 270, so an attribute value of 0 is stored as 270, the top of the
        // circle.
        startAngle = a.getFloat(R.styleable.CircularProgressView_startAngle, PROGRESS_START_ANGLE)

        // The default is Tools.dp2px of STROKE_WIDTH, rounded to whole pixels.
        strokeWidth = a.getDimensionPixelSize(R.styleable.CircularProgressView_strokeWidth, Tools.dp2px(STROKE_WIDTH, context).roundToInt()).toFloat()

        a.recycle()
        // The paint is created last so it takes the strokeWidth read above.
        initProgressView()
    }

    private fun initProgressView() {
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A bgColor of 0 skips the background ring. The shader is cleared first so this ring uses
        // the flat color rather than the gradient.
        if (bgColor != 0){
            paint?.shader = null
            paint?.color = bgColor
            canvas.drawArc(oval!!, 0f, 360f, false, paint!!)
        }

        paint?.shader = shader
        // The sweep starts at startAngle and spans 3.6 * percent degrees, so 75 gives 270 degrees.
        // Both oval and paint must already be set at this point.
        canvas.drawArc(oval!!, startAngle, 3.6f * percent, false, paint!!)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the rectangle for the new size, then builds the gradient across the rectangle's
        // top-to-bottom span.
        updateOval()
        oval?.run {
            shader =
                LinearGradient(left, top, left, bottom, processColorStart, processColorEnd, Shader.TileMode.MIRROR)
        }
    }

    private fun refreshTheLayout() {
        // invalidate schedules a redraw, and requestLayout schedules a new measure and layout
        // pass.
        invalidate()
        requestLayout()
    }


    /**
     * Insets the view bounds by the padding and then by strokeWidth on every side. For a 200x200
     * view with no padding and a stroke of 20, the rectangle runs from 20,20 to 180,180. Width and
     * height are 0 before layout, so onSizeChanged replaces the rectangle computed during init.
     */
    private fun updateOval() {
        val xPadding = paddingLeft + paddingRight
        val yPadding = paddingBottom + paddingTop
        oval = RectF(
            paddingLeft + strokeWidth, paddingTop + strokeWidth,
            paddingLeft + width - xPadding - strokeWidth, paddingTop + height - yPadding - strokeWidth
        )
    }

    companion object {
        private const val PROGRESS_START_ANGLE = 0f
        private const val PROGRESS_COLOR_END = 0xFFFF4800.toInt()
        private const val PROGRESS_COLOR_START = 0xFFFFE400.toInt()
        private const val PROGRESS_DEF_MAX = 100f
        private const val PROGRESS_DEF_PERCENT = 75f
        private const val PROGRESS_DEF_PROGRESS = 75f
        private const val BG_COLOR = 0xFFE1E1E1.toInt()
        private const val STROKE_WIDTH = 21f

    }
}
