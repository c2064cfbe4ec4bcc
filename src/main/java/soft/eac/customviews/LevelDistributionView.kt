/*
 * Lays out its visible children side by side in equal-width slots and keeps one child index as the
 * selection. onMeasure and onLayout both split the inner width by the number of non-GONE children,
 * so GONE children take no slot. Click listeners installed in onLayout feed currentSelectedItem.
 * Its setter first asks onItemSelectedListener for consent, then switches ViewSwitcherView
 * children between shown index 1 and 0. The margin-aware LayoutParams class is required by the
 * casts in both passes.
 */
package soft.eac.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import soft.eac.viewswitcher.ViewSwitcherView

/**
 * Особый вид, который располагает видимые дочерние элементы в ряд равной ширины
 * и отслеживает выбранный элемент.
 */
class LevelDistributionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Called before a selection changes; returning false keeps the old selection and leaves every
     * child's state untouched.
     */
    interface OnItemSelectedListener {
        fun selected(viewId: Int): Boolean
    }

    var onItemSelectedListener :  OnItemSelectedListener? = null

    /**
     * Index of the selected child, -1 when none; an out-of-range value is accepted and only
     * deselects the previous child.
     */
    var currentSelectedItem = -1
        set(value) {
            val removeView = getViewByIndex(field)
            val addView = getViewByIndex(value)

            // Covers an unchanged index and also two out-of-range indices, where both views are
            // null.
            if (removeView == addView)
                return

            // The listener is asked only when the new index maps to a child, so moving to -1
            // cannot be vetoed.
            onItemSelectedListener?.run {
                if (addView != null) {
                    if (!selected(addView.id))
                        return
                }
            }

            setSelectState(removeView, false)
            Log.d("SET", "from: $field")
            setSelectState(addView, true)
            Log.d("SET", "to: $field")

            // Stored last, so getViewByIndex(field) above still resolves the previously selected
            // child.
            field = value
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Selecting index 0 here goes through the setter, so the listener is called and the first
        // child is put into its selected state.
        if (currentSelectedItem < 0 && childCount > 0)
            currentSelectedItem = 0
    }

    fun getIndexById(viewId: Int): Int {
        (0 until childCount).forEach { index ->
            if (getChildAt(index).id == viewId)
                return index
        }
        return -1
    }

    /**
     * Returns null for negative or too-large indices instead of throwing, which lets the selection
     * setter handle -1.
     */
    fun getViewByIndex(index: Int): View? {
        (0 until childCount).forEach { cIndex ->
            getChildAt(cIndex).let {
                if (cIndex == index)
                    return it
            }
        }
        return null
    }

    /**
     * With duplicate ids the first matching child wins; getIndexById follows the same rule.
     */
    fun getViewById(viewId: Int): View? {
        (0 until childCount).forEach { cIndex ->
            getChildAt(cIndex).let {
                if (it.id == viewId)
                    return it
            }
        }
        return null
    }

    /**
     * Установить признак доступности для элемента по [viewId] в [enabled].
     */
    fun setEnableById(viewId: Int, enabled: Boolean) {
        getViewById(viewId)?.run {
            // Disabled children are drawn at half opacity.
            alpha = if (enabled) 1.0f else 0.5f
            isEnabled = enabled

        }
    }

    /**
     * Установить признак видимости для элемента по [viewId] в [visible].
     */
    fun setVisibleById(viewId: Int, visible: Boolean) {
        getViewById(viewId)?.run {
            // GONE rather than INVISIBLE, so the child loses its slot and the remaining children
            // widen on the next pass.
            visibility = if (visible) View.VISIBLE else View.GONE
            requestLayout()
        }
    }

    /**
     * Only ViewSwitcherView children show selection, with index 1 when selected and 0 otherwise;
     * other views are left as they are.
     */
    private fun setSelectState(v: View?, select: Boolean) {
        if (v is ViewSwitcherView)
            v.setShowViewIndex(if (select) 1 else 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var countVisible = 0
        (0 until childCount).forEach {
            getChildAt(it).apply {
                if (visibility != View.GONE)
                    countVisible++
            }
        }

        if (countVisible > 0) {
            // Each visible child gets an equal share. The integer remainder is left unused, e.g.
            // 100 px over 3 children gives 33 each, with 1 px spare.
            // The width comes from the spec, as measuredWidth is only set by this pass.
            val width = (View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight) / countVisible
            (0 until childCount).forEach {
                getChildAt(it).apply {
                    if (visibility != View.GONE) {
                        // The cast holds because generateLayoutParams and checkLayoutParams make
                        // every child carry this class's LayoutParams.
                        val params = layoutParams as LayoutParams

                        val widthSpec = View.MeasureSpec.makeMeasureSpec(
                            width - params.leftMargin - params.rightMargin,
                            View.MeasureSpec.EXACTLY
                        )

                        // The height spec is passed through unchanged, so vertical margins are not
                        // subtracted from it.
                        measure(widthSpec, heightMeasureSpec)
                    }
                }
            }
        }
        // The container's own size comes from View's default handling of the incoming specs, not
        // from the children's measured sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var countVisible = 0
        (0 until childCount).forEach {
            getChildAt(it).apply {
                if (visibility != View.GONE)
                    countVisible++
            }
        }

        if (countVisible > 0) {
            // Recomputed from measuredWidth with the same formula as onMeasure, so each slot
            // matches the measured child width.
            val width = (measuredWidth - paddingLeft - paddingRight) / countVisible
            var offset = paddingLeft
            (0 until childCount).forEach {
                getChildAt(it).apply {
                    if (visibility != View.GONE) {
                        val params = layoutParams as LayoutParams
                        val parent = this@LevelDistributionView
                        val height = parent.measuredHeight - params.topMargin - params.bottomMargin - parent.paddingTop - parent.paddingBottom
                        val top = parent.paddingTop + params.topMargin
                        // Left is offset plus leftMargin, and right works out to offset + width -
                        // rightMargin. For example, width 100, margins 10 and offset 100 give
                        // 110..190. Height fills the padded area minus vertical margins, whatever
                        // height the child measured.
                        layout(params.leftMargin + offset, top, params.leftMargin + offset + width - params.leftMargin - params.rightMargin, top + height)

                        offset += width

                        // Focus switches a ViewSwitcherView to index 1, and back to 0 on loss,
                        // independently of currentSelectedItem.
                        if (this is ViewSwitcherView) {
                            this.setOnFocusChangeListener { view, focus ->
                                (this as ViewSwitcherView).setShowViewIndex(if (focus) 1 else 0)
                            }
                        }
                        // Set on every layout pass, replacing any click listener assigned to the
                        // child elsewhere. A click maps the child back to its index by id and goes
                        // through the selection setter.
                        setOnClickListener { view ->
                            currentSelectedItem = getIndexById(view.id)
                        }
                    }
                }
            }
        }
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(p)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }


    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Default layout params for children, see [ViewGroup.generateDefaultLayoutParams]
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        // Neither dimension is read by this view's measure or layout, which use slot widths and
        // the parent's height spec.
        return LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(width: Int, height: Int) : super(width, height)
    }
}
