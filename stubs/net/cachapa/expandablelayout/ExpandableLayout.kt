// Stand-in for ExpandableLayout: a FrameLayout whose height is its content height times an
// expansion fraction (0 collapsed and GONE, 1 expanded), animated or set at once; starts collapsed;
// not the real library.
package net.cachapa.expandablelayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.roundToInt

/**
 * Reads none of the library's XML attributes, so it always starts collapsed, unlike the library.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var expansion = 0f
    private var animator: ValueAnimator? = null

    var isExpanded = false
        private set

    @JvmOverloads
    fun expand(animate: Boolean = true) = setExpanded(true, animate)

    @JvmOverloads
    fun collapse(animate: Boolean = true) = setExpanded(false, animate)

    private fun setExpanded(expand: Boolean, animate: Boolean) {
        if (expand == isExpanded) return
        isExpanded = expand
        animator?.cancel()
        animator = null
        val target = if (expand) 1f else 0f
        if (animate && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(expansion, target).apply {
                duration = ANIMATION_MS
                addUpdateListener { setExpansion(it.animatedValue as Float) }
                start()
            }
        } else {
            setExpansion(target)
        }
    }

    private fun setExpansion(value: Float) {
        expansion = value
        visibility = if (value == 0f) GONE else VISIBLE
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, (measuredHeight * expansion).roundToInt())
    }

    private companion object {
        /**
         * Fixed, while the library's 300 ms default can be changed with setDuration.
         */
        const val ANIMATION_MS = 300L
    }
}
