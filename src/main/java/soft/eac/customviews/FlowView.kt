/*
 * Places visible children left to right, starting a new line when the next child's margin box
 * would pass the inner right edge. onMeasure measures each child, computes its frame and stores it
 * in views; onLayout only applies those frames, so it relies on the latest measure pass. Each line
 * is as tall as its tallest child including margins, and countLines counts the lines.
 */
package soft.eac.customviews

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FlowView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ViewGroup(context, attrs, defStyleAttr) {
    data class Meta(val view: View, val lp: LayoutParams, val rect: Rect)

    /**
     * Refilled by each onMeasure in child order, skipping GONE children.
     */
    private val views: MutableList<Meta> = mutableListOf()

    /**
     * 1 as soon as there is any child, even a GONE one, plus one for each wrap.
     */
    var countLines: Int = 0
        private set

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        views.clear()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val left = paddingLeft
        val right = widthSize - paddingRight

        var curTop = paddingTop

        val countChild = childCount
        countLines = if (countChild > 0) {
            1
        } else {
            0
        }

        var curRight = left
        var curLeft = left

        var maxWidth = 0
        var maxHeight = 0

        // Tallest margin-inclusive child in the current line; added to curTop when the line
        // closes.
        var maxChildHeight = 0

        for (i in 0 until countChild) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as FlowView.LayoutParams

            val widthChild: Int
            val widthChildMode: Int
            // MATCH_PARENT and WRAP_CONTENT both get the width inside the padding, exact for the
            // first and as an upper limit for the second; margins are not taken off here.
            when (lp.width) {
                ViewGroup.LayoutParams.MATCH_PARENT -> {
                    widthChild = widthSize - paddingStart - paddingEnd
                    widthChildMode = MeasureSpec.EXACTLY
                }
                ViewGroup.LayoutParams.WRAP_CONTENT -> {
                    widthChild = widthSize - paddingStart - paddingEnd
                    widthChildMode = MeasureSpec.AT_MOST
                }
                else -> {
                    widthChild = lp.width
                    widthChildMode = MeasureSpec.EXACTLY
                }
            }

            val heightChild: Int
            val heightChildMode: Int
            // Both non-fixed heights are measured unspecified, so the child picks its own height
            // and the size passed is only a hint.
            when (lp.height) {
                ViewGroup.LayoutParams.MATCH_PARENT -> {
                    heightChild = heightSize - paddingTop - paddingBottom
                    heightChildMode = MeasureSpec.UNSPECIFIED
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

            val stepX = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val stepY = child.measuredHeight + lp.topMargin + lp.bottomMargin

            curRight += stepX
            // Child doesn't fit into the current line: move it to a new one
            if (curRight > right) {
                // Example: inner edges 0 and 300 with children 120 wide; the third would end at
                // 360, so it starts at 0 below the first line.
                curLeft = left
                curRight = left + stepX
                curTop += maxChildHeight
                maxChildHeight = stepY
                countLines++
            } else {
                maxChildHeight = maxChildHeight.coerceAtLeast(stepY)
            }

            val rect = Rect(
                    curLeft + lp.leftMargin,
                    curTop + lp.topMargin,
                    curLeft + stepX - lp.rightMargin,
                    curTop + stepY - lp.bottomMargin
            )
            val meta = Meta(child, lp, rect)
            views.add(meta)

            curLeft += stepX

            // maxWidth counts paddingLeft but not paddingRight; maxHeight is the lowest margin box
            // plus paddingBottom.
            maxWidth = maxWidth.coerceAtLeast(curRight)
            maxHeight = maxHeight.coerceAtLeast(curTop + stepY + paddingBottom)
        }

        // AT_MOST takes the content size capped at the limit, EXACTLY takes the spec size and
        // UNSPECIFIED the content size; AT_MOST 500 with content 320 gives 320.
        val width = when (widthMode) {
            MeasureSpec.AT_MOST -> if (maxWidth <= widthSize) {
                maxWidth
            } else {
                widthSize
            }
            MeasureSpec.EXACTLY -> widthSize
            else -> maxWidth
        }
        val height = when (heightMode) {
            MeasureSpec.AT_MOST -> if (maxHeight <= heightSize) {
                maxHeight
            } else {
                heightSize
            }
            MeasureSpec.EXACTLY -> heightSize
            else -> maxHeight
        }
        setMeasuredDimension(width, height)
    }

    private fun mode2string(mode: Int): String {
        return when (mode) {
            MeasureSpec.AT_MOST -> "AT_MOST"
            MeasureSpec.EXACTLY -> "EXACTLY"
            MeasureSpec.UNSPECIFIED -> "UNSPECIFIED"
            else -> "UNDEFINED"
        }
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

    override fun generateLayoutParams(attr: AttributeSet): LayoutParams {
        return LayoutParams(context, attr)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        return LayoutParams(p)
    }

    /**
     * When this returns false, ViewGroup converts the params through generateLayoutParams(p), so
     * the cast in onMeasure gets this type.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }
}
