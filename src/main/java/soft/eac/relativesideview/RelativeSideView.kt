/*
 * Defines a FrameLayout whose height follows its width, or whose width follows its height, scaled
 * by a percent read from XML. The first measure pass gives the free side. A second pass then fixes
 * the other side at that size times percent. Changing either property re-triggers layout only
 * while the view is attached.
 */
package soft.eac.relativesideview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** FrameLayout that depends on the side size. */
open class RelativeSideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Equal side percentage.
     * If less than 0, then ignored.
     */
    var percent: Float = 1.0f
        set(value) {
            field = value
            // Skipped before attach, which covers the assignments made in init.
            if(isAttachedToWindow)  requestLayout()
        }

    /**
     * True - equal height from width, else - width from height.
     */
    var isVertical: Boolean = true
        set(value) {
            field = value
            if(isAttachedToWindow) requestLayout()
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.RelativeSideView, defStyleAttr, 0).apply {
            // Without the attribute, percent is -1, so the field initializer is overridden and the
            // side relation is off.
            percent = getFloat(R.styleable.RelativeSideView_rsv_percent, -1f)
            // An orientation value of 0 means vertical (height derived from width). Any other
            // value derives width from height.
            isVertical = getInt(R.styleable.RelativeSideView_rsv_orientation, 0) == 0
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This first pass only produces the free side's measured size. The second super call below
        // overwrites the result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if(percent < 0) return
        val childWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val childHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // The free side keeps its measured size and original mode, and the dependent side is
        // forced EXACTLY. For example, with a width of 300 and a percent of 0.5, the height
        // becomes 150.
        if(isVertical) super.onMeasure(MeasureSpec.makeMeasureSpec(width, childWidthMode), MeasureSpec.makeMeasureSpec((width * percent).toInt(), MeasureSpec.EXACTLY))
        else super.onMeasure(MeasureSpec.makeMeasureSpec((height * percent).toInt(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, childHeightMode))
    }
}
