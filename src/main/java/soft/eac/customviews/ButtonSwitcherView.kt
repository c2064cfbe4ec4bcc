/*
 * Builds a row or column of segmented buttons from a list of titles and lets at most one be
 * active. Each button is a ViewSwitcherView that holds an inactive and an active TextView, and a
 * selection sets every button's showViewIndex to one of the two. Style properties are read from
 * XML attributes in init. Each setter calls render, which discards the container, rebuilds all
 * buttons and carries the active index over from the old container. The isInitialized flag holds
 * render back until the attributes are loaded, and setItems and the activeIndex setter fill and
 * select from code.
 */
package soft.eac.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import soft.eac.viewswitcher.ViewSwitcherView

class ButtonSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //#region Properties
    private var contentContainer: ViewGroup? = null
    /**
     * Stays false while init assigns the attribute values, so each setter's render call returns at
     * once instead of rebuilding the views many times. It is set true just before the items are
     * loaded.
     */
    private var isInitialized = false
    /**
     * Titles in display order; a button's position in the container is its index here, and
     * onSelected reports it together with the title.
     */
    private val items = ArrayList<String>()

    /** Function invoked on select item */
    var onSelected: ((Int, String) -> Unit)? = null

    /** Background of the left button in a normal state */
    var startInactiveBg: Drawable? = null
        set(value) {
            field = value
            render()
        }

    /** Background of the middle buttons in a default state */
    var middleInactiveBg: Drawable? = null
        set(value) {
            field = value
            render()
        }

    /** Background of the right button in a default state */
    var endInactiveBg: Drawable? = null
        set(value) {
            field = value
            render()
        }

    /** Background of the left button in active state */
    var startActiveBg: Drawable? = null
        set(value) {
            field = value
            render()
        }

    /** Background of the middle buttons in active state */
    var middleActiveBg: Drawable? = null
        set(value) {
            field = value
            render()
        }

    /** Background of the right button in active state */
    var endActiveBg: Drawable? = null
        set(value) {
            field = value
            render()
        }

    /** Text color in normal condition */
    var textInactiveColor: Int = Color.BLACK
        set(value) {
            field = value
            render()
        }

    /** Text color in active state */
    var textActiveColor: Int = Color.BLACK
        set(value) {
            field = value
            render()
        }

    /** Font size */
    var textSize: Float = 45F
        set(value) {
            // createText applies this as raw pixels, not scaled pixels.
            field = value
            render()
        }

    /** Text location, an index into gravityText */
    var textGravity: Int = 3
        set(value) {
            // Must be 0 to 5; the default 3 selects Gravity.CENTER. Any other value makes
            // createText throw from the array lookup once there are items.
            field = value
            render()
        }

    /** Text padding on the left */
    var leftPaddingB: Int = 0
        set(value) {
            field = value
            render()
        }

    /** Text padding at the top */
    var topPaddingB: Int = 0
        set(value) {
            field = value
            render()
        }

    /** Padding on the right side of the text */
    var rightPaddingB: Int = 0
        set(value) {
            field = value
            render()
        }

    /** Padding from the bottom of the text */
    var bottomPaddingB: Int = 0
        set(value) {
            field = value
            render()
        }

    /** Margin from the left */
    var leftMarginB: Int = 0
        set(value) {
            field = value
            render()
        }

    /** Margin from the top */
    var topMarginB: Int = 0
        set(value) {
            field = value
            render()
        }

    /** Margin from the right */
    var rightMarginB: Int = 0
        set(value) {
            field = value
            render()
        }

    /** Margin from the bottom */
    var bottomMarginB: Int = 0
        set(value) {
            field = value
            render()
        }

    /** Orientation of buttons  */
    var isVertical = false
        set(value) {
            field = value
            render()
        }

    /** Width of the button occupies the full width of the container  */
    var isFull = false
        set(value) {
            field = value
            render()
        }

    /** Active item's index */
    var activeIndex: Int
        get() {
            // Scans the current buttons for one whose showViewIndex is ACTIVE. Returns -1 when
            // none is active, when there are no items, or before the first render.
            contentContainer?.apply {
                for (i in 0 until childCount) {
                    if ((getChildAt(i) as ViewSwitcherView).showViewIndex == ACTIVE)
                        return i
                }
            }
            return -1
        }
        set(value) {
            contentContainer?.apply {
                // Out-of-range values, including -1, are ignored. A valid index is applied by
                // simulating a click, so the click listener updates every button and fires
                // onSelected.
                if (value > -1 && value < childCount) {
                    getChildAt(value).performClick()
                }
            }

        }
    //#endregion

    init {
        // Every value read below goes through a property setter, whose render call is skipped
        // until isInitialized turns true.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ButtonSwitcherView, defStyleAttr, 0)
        try {
            startInactiveBg = typedArray.getDrawable(R.styleable.ButtonSwitcherView_bsv_start_inactive_bg)
            middleInactiveBg = typedArray.getDrawable(R.styleable.ButtonSwitcherView_bsv_middle_inactive_bg)
            endInactiveBg = typedArray.getDrawable(R.styleable.ButtonSwitcherView_bsv_end_inactive_bg)
            startActiveBg = typedArray.getDrawable(R.styleable.ButtonSwitcherView_bsv_start_active_bg)
            middleActiveBg = typedArray.getDrawable(R.styleable.ButtonSwitcherView_bsv_middle_active_bg)
            endActiveBg = typedArray.getDrawable(R.styleable.ButtonSwitcherView_bsv_end_active_bg)
            textInactiveColor = typedArray.getColor(R.styleable.ButtonSwitcherView_bsv_text_inactive_color, Color.BLACK)
            textActiveColor = typedArray.getColor(R.styleable.ButtonSwitcherView_bsv_text_active_color, Color.BLACK)
            textSize =
                typedArray.getDimensionPixelSize(R.styleable.ButtonSwitcherView_bsv_text_size, 45).toFloat()
            textGravity = typedArray.getInteger(R.styleable.ButtonSwitcherView_bsv_text_gravity, 3)
            leftMarginB = typedArray.getDimensionPixelOffset(R.styleable.ButtonSwitcherView_bsv_left_margin, 0)
            topMarginB = typedArray.getDimensionPixelOffset(R.styleable.ButtonSwitcherView_bsv_top_margin, 0)
            rightMarginB = typedArray.getDimensionPixelOffset(R.styleable.ButtonSwitcherView_bsv_right_margin, 0)
            bottomMarginB = typedArray.getDimensionPixelOffset(R.styleable.ButtonSwitcherView_bsv_bottom_margin, 0)
            leftPaddingB = typedArray.getDimensionPixelOffset(R.styleable.ButtonSwitcherView_bsv_left_padding, 0)
            topPaddingB = typedArray.getDimensionPixelOffset(R.styleable.ButtonSwitcherView_bsv_top_padding, 0)
            rightPaddingB = typedArray.getDimensionPixelOffset(R.styleable.ButtonSwitcherView_bsv_right_padding, 0)
            bottomPaddingB = typedArray.getDimensionPixelOffset(R.styleable.ButtonSwitcherView_bsv_bottom_padding, 0)
            isVertical = typedArray.getBoolean(R.styleable.ButtonSwitcherView_bsv_is_vertical, false)
            isFull = typedArray.getBoolean(R.styleable.ButtonSwitcherView_bsv_is_full, false)
            isInitialized = true

            // bsv_items is one comma-separated string, and only the whole string is trimmed, so
            // "A, B" yields the titles "A" and " B"; a blank string leaves the list empty.
            typedArray.getString(R.styleable.ButtonSwitcherView_bsv_items)?.trim()?.apply {
                if (isNotEmpty()) setItems(split(','))
            }
            // Applied once the items exist, so it selects one of them.
            activeIndex = typedArray.getInteger(R.styleable.ButtonSwitcherView_bsv_active_item, -1)
        } finally {
            // Set here as well so that a failure while reading still leaves the view able to
            // render; the array must be recycled once it has been read.
            isInitialized = true
            typedArray.recycle()
        }
    }

    /** Set Button heading
     * @param data
     */
    fun setItems(data: List<String>) {
        // Replaces the whole list and rebuilds every button.
        items.clear()
        items.addAll(data)
        render()
    }

    /** Method for rendering the control **/
    private fun render() {
        if (!isInitialized) return
        // The old container is detached, but contentContainer still points at it until the loop
        // ends, so activeIndex below reads the previous selection.
        contentContainer?.let { removeView(it) }
        val container = createContainer(items.size)

        items.forEachIndexed { index, itemName ->
            val isBegin = index == 0
            // With a single item both flags are true; the when below and createText's background
            // choice then treat it as the first.
            val isEnd = index == items.size - 1
            val btn = createButton(isBegin, isEnd, itemName)
            val params: LinearLayout.LayoutParams

            if (isVertical) {
                params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            } else {
                params = LinearLayout.LayoutParams(
                    0,
                    if (isFull) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
                )
                // Zero width with weight 1, plus a weightSum equal to the item count, gives equal
                // widths; three items each get a third of the row.
                params.weight = 1F
            }
            when {
                // The outer edge gets no margin. Horizontally the first button drops its left
                // margin and the last its right; vertically the first drops its top and the last
                // its bottom. Middle buttons keep all four.
                isBegin -> if (isVertical) params.setMargins(
                    leftMarginB,
                    0,
                    rightMarginB,
                    bottomMarginB
                ) else params.setMargins(0, topMarginB, rightMarginB, bottomMarginB)
                isEnd -> if (isVertical) params.setMargins(
                    leftMarginB,
                    topMarginB,
                    rightMarginB,
                    0
                ) else params.setMargins(leftMarginB, topMarginB, 0, bottomMarginB)
                else -> params.setMargins(leftMarginB, topMarginB, rightMarginB, bottomMarginB)
            }
            btn.layoutParams = params
            btn.setOnClickListener {
                contentContainer?.apply {
                    // it is the clicked button; clicking the already active one does nothing and
                    // fires no callback.
                    if ((it as ViewSwitcherView).showViewIndex == ACTIVE) return@apply
                    var selectedIndex = -1
                    // Marks only the clicked child ACTIVE and all others INACTIVE, remembering its
                    // position for the callback.
                    for (i in 0 until childCount) {
                        val child = getChildAt(i) as ViewSwitcherView
                        val isChecked = child == it
                        if (isChecked) selectedIndex = i
                        child.showViewIndex = if (isChecked) ACTIVE else INACTIVE
                    }
                    if (selectedIndex > -1) onSelected?.invoke(selectedIndex, items[selectedIndex])
                }
            }

            // activeIndex is evaluated for each item against the old container, so the selection
            // survives restyling. If the old index is beyond the new item count, no button starts
            // active.
            btn.showViewIndex = if (index == activeIndex) ACTIVE else INACTIVE
            container.addView(btn)
        }

        contentContainer = container
        addView(container)
    }

    /** Button container */
    private fun createContainer(countItems: Int): LinearLayout {
        val layout = LinearLayout(context)
        if (isVertical) {
            layout.orientation = LinearLayout.VERTICAL
            layout.layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        } else {
            layout.orientation = LinearLayout.HORIZONTAL
            val params = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                if (isFull) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
            )
            layout.weightSum = countItems.toFloat()
            layout.layoutParams = params
        }
        return layout
    }

    /** Method for creating buttons */
    private fun createButton(isBegin: Boolean, isEnd: Boolean, title: String): ViewSwitcherView {
        val viewSwitcher = ViewSwitcherView(context)
        // The inactive text is added first and the active one second, matching the INACTIVE (0)
        // and ACTIVE (1) values written to showViewIndex.
        viewSwitcher.addView(createText(false, isBegin, isEnd, title))
        viewSwitcher.addView(createText(true, isBegin, isEnd, title))
        addRipple(viewSwitcher)
        return viewSwitcher
    }

    private fun createText(isActive: Boolean, isBegin: Boolean, isEnd: Boolean, title: String): TextView {
        val text = TextView(context)
        text.setPadding(leftPaddingB, topPaddingB, rightPaddingB, bottomPaddingB)
        val params = if (isVertical) {
            LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        } else {
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                if (isFull) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
            )
        }

        // The same gravity places the text view inside its parent and aligns the characters inside
        // the text view.
        params.gravity = gravityText[textGravity]
        text.layoutParams = params
        text.gravity = gravityText[textGravity]
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        text.text = title
        // Both texts share padding, size, gravity and title, so only the color and background
        // differ between the two states.
        if (isActive) {
            text.setTextColor(textActiveColor)
            // The first button gets the start drawable, the last the end drawable and all others
            // the middle one. Any of them may be null, which leaves no background.
            text.background = if (isBegin) startActiveBg else if (isEnd) endActiveBg else middleActiveBg
        } else {
            text.setTextColor(textInactiveColor)
            text.background = if (isBegin) startInactiveBg else if (isEnd) endInactiveBg else middleInactiveBg
        }
        return text
    }

    /** Add ripple when clicked on button */
    private fun addRipple(view: View) {
        val outValue = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // The ripple is the switcher's own background, so it is drawn behind the two text views,
        // which carry their own state backgrounds.
        view.setBackgroundResource(outValue.resourceId)
    }

    companion object {
        /**
         * Values written to each button's showViewIndex; they also match the positions of the
         * inactive and active text inside the button.
         */
        private const val ACTIVE = 1
        private const val INACTIVE = 0

        /**
         * Lookup table for textGravity, from index 0 (NO_GRAVITY) to index 5 (CENTER_HORIZONTAL).
         */
        private val gravityText = arrayOf(
            Gravity.NO_GRAVITY,
            Gravity.RIGHT,
            Gravity.BOTTOM,
            Gravity.CENTER,
            Gravity.CENTER_VERTICAL,
            Gravity.CENTER_HORIZONTAL
        )
    }
}
