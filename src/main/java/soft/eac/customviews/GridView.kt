/*
 * Arranges visible children in rows of countColumns equal cells. onMeasure divides the inner width
 * into cells, measures each child to one cell, places it in the next cell and starts a new row
 * when the row is full, storing the frames in views; onLayout applies those frames, so it relies
 * on the latest measure pass. Each row is as tall as its tallest margin-inclusive child.
 */
package soft.eac.customviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class GridView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ViewGroup(context, attrs, defStyleAttr) {
    data class Meta(val view: View, val lp: LayoutParams, val rect: Rect)

    /**
     * Zero, negative and unchanged values are ignored, so the count stays at least 1 and the cell
     * width division never divides by zero; an accepted change asks for a new layout.
     */
    var countColumns: Int = 1
        set(value) {
            if (field != value) {
                if (value > 0) {
                    field = value
                    requestLayout()
                }
            }
        }

    /**
     * Refilled by each onMeasure in child order, skipping GONE children.
     */
    private val views: MutableList<Meta> = mutableListOf()

    init {
        // Passing defStyleAttr lets a theme style supply the column count; a value of 0 or less is
        // dropped by the setter, leaving 1.
        val style = context.theme.obtainStyledAttributes(attrs, R.styleable.GridView, defStyleAttr, 0)
        try {
            countColumns = style.getInteger(R.styleable.GridView_gv_column_count, 1)
        } finally {
            style.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        views.clear()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        var left = paddingLeft
        val right = widthSize - paddingRight

        var curTop = paddingTop

        val countChild = childCount

        // Cell width comes from the width inside the horizontal padding. For example, 1000 px
        // with 3 columns gives 333 per cell, and the remainder of 1 px is left unused.
        val widthCell = (widthSize - paddingLeft - paddingRight) / countColumns

        var curRight = left
        var curLeft = left

        var maxRight = 0
        var maxBottom = 0

        var maxChildHeight = 0

        for (i in 0 until countChild) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as GridView.LayoutParams

            // Every child is forced to exactly one cell width minus its horizontal margins,
            // whatever its layout width says.
            val widthChild = (widthCell - lp.leftMargin - lp.rightMargin).coerceAtLeast(0)
            val widthChildMode = MeasureSpec.EXACTLY

            val heightChild: Int
            val heightChildMode: Int
            // MATCH_PARENT is capped at the larger of the spec height and the cell width, minus
            // vertical padding: with an UNSPECIFIED spec of size 0, a cell of 333 and no padding,
            // the child may be up to 333 tall. WRAP_CONTENT is unspecified and a fixed height is
            // exact.
            when (lp.height) {
                ViewGroup.LayoutParams.MATCH_PARENT -> {
                    heightChild = heightSize.coerceAtLeast(widthCell) - paddingTop - paddingBottom
                    heightChildMode = MeasureSpec.AT_MOST
                }
                ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    heightChild = heightSize - paddingTop - paddingBottom
                    heightChildMode = MeasureSpec.UNSPECIFIED
                }
                else -> {
                    heightChild = lp.height
                    heightChildMode = MeasureSpec.EXACTLY
                }
            }

            child.measure(
                    MeasureSpec.makeMeasureSpec(widthChild, widthChildMode),
                    MeasureSpec.makeMeasureSpec(heightChild, heightChildMode)
            )

            // stepX includes the margins, so it matches the cell width and countColumns children
            // fit in a row.
            val stepX = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val stepY = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // Example: 1000 px wide, 3 columns, no padding: three children end at 999, within
            // 1000, and the fourth would end at 1332, so it opens a new row at x 0.
            curRight += stepX
            // Child doesn't fit into the current row: move it to a new one
            if (curRight > right) {
                curLeft = left
                left = curLeft
                curRight = curLeft + stepX
                // The new row starts below the previous row's tallest child.
                curTop += maxChildHeight
                maxChildHeight = stepY
            } else {
                maxChildHeight = maxChildHeight.coerceAtLeast(stepY)
            }

            // The rect excludes the margins. With cell 333 at curLeft 0 and margins of 4, the
            // child spans 4..329.
            val rect = Rect(
                    curLeft + lp.leftMargin,
                    curTop + lp.topMargin,
                    curLeft + stepX - lp.rightMargin,
                    curTop + stepY - lp.bottomMargin
            )
            val meta = Meta(child, lp, rect)
            views.add(meta)

            curLeft += stepX

            // maxRight counts paddingLeft but not paddingRight; maxBottom is the lowest margin box
            // plus paddingBottom.
            maxRight = maxRight.coerceAtLeast(curRight)
            maxBottom = maxBottom.coerceAtLeast(curTop + stepY + paddingBottom)
        }

        // AT_MOST uses the content size capped at the limit, EXACTLY the spec size and UNSPECIFIED
        // the content size; with 3 cells of 333 under AT_MOST 1000 the width is 999.
        val width = when (widthMode) {
            MeasureSpec.AT_MOST -> if (maxRight <= widthSize) {
                maxRight
            } else {
                widthSize
            }
            MeasureSpec.EXACTLY -> widthSize
            else -> maxRight
        }
        val height = when (heightMode) {
            MeasureSpec.AT_MOST -> if (maxBottom <= heightSize) {
                maxBottom
            } else {
                heightSize
            }
            MeasureSpec.EXACTLY -> heightSize
            else -> maxBottom
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Frames are already relative to this view, so the given bounds are not read.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in views) {
            i.view.layout(i.rect.left, i.rect.top, i.rect.right, i.rect.bottom)
        }
    }

    class LayoutParams : ViewGroup.MarginLayoutParams {
        constructor(c: Context, attr: AttributeSet) : super(c, attr)
        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(width: Int, height: Int) : super(width, height)
    }

    override fun generateLayoutParams(attr: AttributeSet): GridView.LayoutParams {
        return GridView.LayoutParams(context, attr)
    }

    /**
     * Children added without params get MATCH_PARENT in both directions.
     */
    override fun generateDefaultLayoutParams(): GridView.LayoutParams {
        return GridView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): GridView.LayoutParams {
        return GridView.LayoutParams(p)
    }

    /**
     * When this returns false, ViewGroup converts the params through generateLayoutParams(p), so
     * the cast in onMeasure gets this type.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is GridView.LayoutParams
    }
}
