/*
 * Runs two Robolectric checks on custom views: a ButtonSwitcherView built from a generated
 * attribute set must start on the index given there and keep a later choice through a text size
 * change, and a LevelDistributionView with two children must split an exact width between them and
 * place a child inside its vertical margins.
 */
package soft.eac.customviews

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import info.zalvirex.app_common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitcherAndLevelViewTest {
    /**
     * A getter, so each use asks Robolectric for the application of the running test instead of
     * holding one across tests.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun switcherStartsOnTheLayoutsActiveItemAndKeepsTheChoiceWhenRestyled() {
        // The active item attribute is read during construction, so index 1 is already active
        // before any setter runs.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bsv_items, "День,Неделя,Месяц")
            .addAttribute(R.attr.bsv_active_item, "1")
            .build()
        val switcher = ButtonSwitcherView(context, attrs)
        assertEquals(1, switcher.activeIndex)
        switcher.activeIndex = 2
        // Restyling after choosing index 2 must not reset the choice back to the layout's value of
        // 1.
        switcher.textSize = 20f
        assertEquals(2, switcher.activeIndex)
    }

    @Test
    fun levelViewSharesItsWidthAndKeepsChildMarginsInside() {
        val level = LevelDistributionView(context)
        val first = View(context)
        // Only the first child gets margins; the second is added with default params.
        level.addView(first, LevelDistributionView.LayoutParams(0, 0).apply { topMargin = 5; bottomMargin = 10 })
        level.addView(View(context))
        level.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        level.layout(0, 0, 200, 100)
        // Two children across an exact 200 px width get 100 px each.
        assertEquals(100, first.measuredWidth)
        // Top 5 comes from topMargin and bottom 90 is the 100 px height minus the 10 px
        // bottomMargin.
        assertEquals(listOf(0, 5, 100, 90), listOf(first.left, first.top, first.right, first.bottom))
    }
}
