/*
 * Tests two custom views built from attribute sets. RollerView slides its child out past the
 * child's margins and reports each change of visibility once. RelativeSideView derives one
 * measured side from the other, scaled by rsv_percent.
 */
package soft.eac.customviews

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import info.zalvirex.app_common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RollerAndSideViewTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun rollerHidesPastItsMarginsAndIgnoresRepeatedState() {
        // Slide direction right with rv_use_child_view set makes the roller move the child, so the
        // assertions read translation and visibility on the child.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rv_slide_direction, "right")
            .addAttribute(R.attr.rv_use_child_view, "true")
            .build()
        val roller = RollerView(context, attrs)
        val child = View(context)
        roller.addView(child, FrameLayout.LayoutParams(300, 50).apply { leftMargin = 16; rightMargin = 16 })
        // The child is laid out by hand so it has its 300 px width when the roller computes how
        // far to move it.
        child.layout(0, 0, 300, 50)
        val events = mutableListOf<Boolean>()
        roller.onChangeShowListener = { _, isShow -> events += isShow }

        roller.setVisible(false, immediately = true)
        assertFalse(roller.isVisible)
        // Hidden to the right, the child moves by its width plus both margins: 300 + 16 + 16 =
        // 332.
        assertEquals(332f, child.translationX)
        assertEquals(View.GONE, child.visibility)
        // A second hide with the same state fires no event, so the list still holds a single
        // false.
        roller.setVisible(false, immediately = true)
        assertEquals(listOf(false), events)

        roller.setVisible(true, immediately = true)
        assertEquals(0f, child.translationX)
        assertEquals(View.VISIBLE, child.visibility)
        assertEquals(listOf(false, true), events)
    }

    @Test
    fun sideViewDerivesOneSideFromTheOther() {
        // rsv_percent 0.5 in the default vertical mode makes the height half the width: 200 × 0.5
        // = 100.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.rsv_percent, "0.5").build()
        val view = RelativeSideView(context, attrs)
        view.measure(
            MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        assertEquals(100, view.measuredHeight)

        // Horizontal mode derives the width from the height instead: 100 × 0.5 = 50, within the
        // 500 px AT_MOST limit.
        view.isVertical = false
        view.measure(
            MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
        )
        assertEquals(50, view.measuredWidth)

        // without rsv_percent the view measures as a plain FrameLayout
        val plain = RelativeSideView(context)
        plain.measure(
            MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY)
        )
        assertEquals(30, plain.measuredHeight)
    }
}
