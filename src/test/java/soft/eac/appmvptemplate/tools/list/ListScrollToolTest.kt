/*
 * Drives ListScrollTool on a laid-out RecyclerView of fixed-height rows and counts onScrollDown
 * calls through a Listener. The tests expect one request once scrolling nears the end of the list.
 * They expect no further request until releaseScroll is called on the tool, and none while
 * scrolling back toward the start.
 */
package soft.eac.appmvptemplate.tools.list

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListScrollToolTest {

    /**
     * Only onScrollDown is counted; releaseScroll here does nothing, because the tests release
     * through the tool itself.
     */
    private class Listener : IListScrollTool {
        var requests = 0
        override fun releaseScroll() {}
        override fun onScrollDown() {
            requests++
        }
    }

    /**
     * Every row is a bare View 100 px high, so row positions follow directly from scroll offsets.
     */
    private class Items(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    // 50 rows of 100 px in a 500 px high list: 5 rows are visible at a time.
    private fun list(listener: Listener, count: Int = 50): Pair<RecyclerView, ListScrollTool> {
        val rv = RecyclerView(RuntimeEnvironment.getApplication())
        val layoutManager = LinearLayoutManager(rv.context)
        rv.layoutManager = layoutManager
        rv.adapter = Items(count)
        layOut(rv)
        return rv to ListScrollTool(rv, layoutManager, listener)
    }

    /**
     * Robolectric runs no layout pass by itself. Measuring and laying out at 400 by 500 px creates
     * the rows that scrollBy moves, with 5 of them visible.
     */
    private fun layOut(rv: RecyclerView) {
        rv.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY)
        )
        rv.layout(0, 0, 400, 500)
    }

    @Test
    fun asksForNextPageOnlyNearTheEndAndOnceUntilReleased() {
        val listener = Listener()
        val (rv, tool) = list(listener)

        rv.scrollBy(0, 1000) // rows 10..14 visible, far from the end
        assertEquals(0, listener.requests)

        // From offset 1000, another 3000 px puts the top at 4000 px, which is row 40, and the last
        // visible row 44 is 5 rows before the final row 49.
        rv.scrollBy(0, 3000) // rows 40..44 visible, within 5 of the last row
        assertEquals(1, listener.requests)

        rv.scrollBy(0, 300) // still locked
        assertEquals(1, listener.requests)

        tool.releaseScroll()
        // After the release, 200 more px shows rows 45..49, and this scroll triggers the second
        // request.
        rv.scrollBy(0, 200)
        assertEquals(2, listener.requests)
    }

    @Test
    fun scrollingBackTowardTheStartAsksNothing() {
        val listener = Listener()
        val (rv, _) = list(listener, count = 12)

        // scrollToPosition takes effect only on the next layout, so layOut runs before scrollBy.
        rv.scrollToPosition(11) // rows 7..11 visible
        layOut(rv)
        // Moving up 100 px makes row 6 the first visible row; the count stays at 0 because
        // scrolling toward the start does not ask.
        rv.scrollBy(0, -100)
        assertEquals(6, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(0, listener.requests)
    }
}
