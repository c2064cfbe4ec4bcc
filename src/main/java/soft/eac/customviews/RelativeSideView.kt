/*
 * Extends FrameLayout measurement so that one side is fixed as a fraction of the other. In
 * vertical mode the height becomes width times percent. In horizontal mode the width becomes
 * height times percent. A percent of zero or less falls back to plain FrameLayout measuring.
 */
package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Поддерживает свойства 'isVertical' и 'percent' для указания размера и ориентации.
 *
 */
open class RelativeSideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var percent: Float = 1f
        set(value) {
            field = value
            // Skipped before attachment, so the assignments in init do not request layout.
            if (isAttachedToWindow)
                requestLayout()
        }

    var isVertical: Boolean = true
        set(value) {
            field = value
            if (isAttachedToWindow)
                requestLayout()
        }

    init {
        isVertical = true

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.RelativeSideView,
            defStyleAttr, 0
        )

        try {
            // Defaults to -1 when the attribute is absent, which turns ratio sizing off in
            // onMeasure.
            percent = array.getFloat(R.styleable.RelativeSideView_rsv_percent, -1f)
            // Orientation value 0 means vertical; any other value means horizontal.
            when (array.getInt(R.styleable.RelativeSideView_rsv_orientation, 0)) {
                0 -> {
                    isVertical = true
                }
                else -> {
                    isVertical = false
                }
            }
        } finally {
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (percent <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val mWidthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        val mHeightMode: Int = MeasureSpec.getMode(heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (isVertical) {
            // Width keeps its original mode while height is forced exact. For example, width 200
            // and percent 0.5 give a height of 100.
            val width = MeasureSpec.makeMeasureSpec(widthSize, mWidthMode)
            val height = MeasureSpec.makeMeasureSpec((widthSize * percent).toInt(), MeasureSpec.EXACTLY)

            super.onMeasure(
                width,
                height
            )
        }
        else {
            // Mirror case: height keeps its mode and width is forced to height times percent.
            val width = MeasureSpec.makeMeasureSpec((heightSize * percent).toInt(), MeasureSpec.EXACTLY)
            val height = MeasureSpec.makeMeasureSpec(heightSize, mHeightMode)
            super.onMeasure(
                width,
                height
            )
        }
    }
}
