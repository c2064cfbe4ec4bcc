/*
 * A two-state tag label that stacks an unchecked and a checked BgShapeView, each holding one
 * TextView, in a single frame and shows exactly one of them. The checked state lives in the two
 * backgrounds' visibility, and title, text size and margins are applied to both TextViews. Text
 * colors are set on each one separately. The TextViews are found by a depth-first search, so their
 * order, unchecked first and checked last, is what every per-state setter depends on. An optional
 * bound Tag supplies the title and checked state and receives later checked changes.
 */
package soft.eac.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class TagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int  = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set only by bind; while it is null, changes to isChecked are not stored anywhere but the
     * views.
     */
    var tag: Tag? = null
    private val uncheckedBg: BgShapeView
    private val checkedBg: BgShapeView

    /**
     * The state is read from checkedBg's visibility. The setter also writes it through to the bound Tag,
     * if any.
     */
    var isChecked: Boolean
        get() = checkedBg.visibility == View.VISIBLE
        set(value) {
            // The model is written before the views, so a bound Tag changes even when the value
            // equals the current state.
            tag?.isChecked = value
            uncheckedBg.visibility = if (value) View.GONE else View.VISIBLE
            checkedBg.visibility = if (value) View.VISIBLE else View.GONE
        }

    var title: String
        set(value) {
            // Both TextViews get the same text so the label does not change when the checked
            // background is swapped in.
            getText().forEach { tv -> tv.text = value }
        }
        get() {
            // Reads the unchecked TextView; the setter keeps both the same.
            return getText().first().text.toString()
        }

    init {
        // The unchecked and the checked background are stacked in one frame. Their add
        // order makes getText().first() uncheckedBg's text and last() checkedBg's.
        val bgFrame = FrameLayout(context).apply {
            uncheckedBg = BgShapeView(context).also { v ->
                v.addView(TextView(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                addView(v, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
            checkedBg = BgShapeView(context).also { v ->
                v.addView(TextView(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                addView(v, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
        }
        addView(bgFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.TagView)
        try {
            // Each background attribute is handed to BgShapeView as a raw string and applied only
            // when present.
            styledAttrs.getString(R.styleable.TagView_uncheckedBgColors)?.let(this::setUncheckedBgColors)
            styledAttrs.getString(R.styleable.TagView_uncheckedBgCorners)?.let(this::setUncheckedBgCorners)
            styledAttrs.getString(R.styleable.TagView_uncheckedBgPaddings)?.let(this::setUncheckedBgPaddings)

            // The text colors default to black when the attribute is missing.
            setUncheckedTextColor(styledAttrs.getColor(R.styleable.TagView_uncheckedTextColor, Color.BLACK))

            styledAttrs.getString(R.styleable.TagView_checkedBgColors)?.let(this::setCheckedBgColors)
            styledAttrs.getString(R.styleable.TagView_checkedBgCorners)?.let(this::setCheckedBgCorners)
            styledAttrs.getString(R.styleable.TagView_checkedBgPaddings)?.let(this::setCheckedBgPaddings)

            setCheckedTextColor(styledAttrs.getColor(R.styleable.TagView_checkedTextColor, Color.BLACK))

            setTextMargins(
                styledAttrs.getDimensionPixelSize(R.styleable.TagView_leftTextMargin, 0),
                styledAttrs.getDimensionPixelSize(R.styleable.TagView_topTextMargin, 0),
                styledAttrs.getDimensionPixelSize(R.styleable.TagView_rightTextMargin, 0),
                styledAttrs.getDimensionPixelSize(R.styleable.TagView_bottomTextMargin, 0)
            )

            // isChecked is applied after title; during init tag is still null, so nothing is
            // written to a model.
            styledAttrs.getString(R.styleable.TagView_title)?.let { t -> title = t }
            isChecked = styledAttrs.getBoolean(R.styleable.TagView_isChecked, false)
            // A size of 0 or less, including the missing-attribute default, keeps the TextViews'
            // own size; the size is in pixels.
            styledAttrs.getDimensionPixelSize(R.styleable.TagView_textSize, 0).let {
                if (it > 0) setTextSize(it)
            }
        } finally {
            styledAttrs.recycle()
        }
    }

    fun bind(tag: Tag) {
        // tag is assigned before isChecked, so the setter writes the tag's own value back to it.
        this.tag = tag
        title = tag.title
        isChecked = tag.isChecked
    }

    fun setTextSize(value: Int) {
        // This overload takes a pixel size.
        getText().forEach { tv -> tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat()) }
    }

    fun setTextSize(value: Float) {
        // This overload uses TextView.setTextSize(float), which takes scaled pixels.
        getText().forEach { tv -> tv.setTextSize(value) }
    }

    fun setUncheckedTextColor(color: Int) {
        getText().first().setTextColor(color)
    }
    fun setCheckedTextColor(color: Int) {
        getText().last().setTextColor(color)
    }
    fun setTextMargins(left: Int, top: Int, right: Int, bottom: Int) {
        getText().forEach { tv ->
            val lp = tv.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(left, top, right, bottom)
            // The params are assigned back so the view requests a new layout with the new margins.
            tv.layoutParams = lp
        }
    }
    fun setTextMargins(left: Float, top: Float, right: Float, bottom: Float) {
        with(BgShapeView) {
            // Each value is converted with BgShapeView's dp2px and truncated to Int before the
            // pixel overload is called.
            setTextMargins(
                left.dp2px(context).toInt(),
                top.dp2px(context).toInt(),
                right.dp2px(context).toInt(),
                bottom.dp2px(context).toInt(),
            )
        }
    }

    fun setUncheckedBgColors(value: String) = uncheckedBg.run { setColors(value) }
    fun setCheckedBgColors(value: String) = checkedBg.run { setColors(value) }
    fun setUncheckedBgCorners(value: String) = uncheckedBg.run { setCorners(value) }
    fun setCheckedBgCorners(value: String) = checkedBg.run { setCorners(value) }
    fun setUncheckedBgPaddings(value: String) = uncheckedBg.run { setPaddings(value) }
    fun setCheckedBgPaddings(value: String) = checkedBg.run { setPaddings(value) }

    /**
     * Found depth-first, so the order is uncheckedBg's TextView, then checkedBg's.
     */
    private fun getText() = with(RollerView) { childViews(TextView::class.java) }

    /**
     * title is fixed once created; isChecked starts false and follows the bound TagView's changes.
     */
    class Tag(val title: String, val id: String = "") {
        var isChecked: Boolean = false
    }
}
