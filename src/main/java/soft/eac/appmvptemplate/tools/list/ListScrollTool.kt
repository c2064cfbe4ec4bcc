/*
 * Watches scroll events and requests the next page once the list nears its end. An atomic lock
 * guards the request, and only releaseScroll clears it.
 */
package soft.eac.appmvptemplate.tools.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Asks the listener for the next page when the user scrolls toward the end of the list and the
 * last visible item is within visibleThreshold items of the end. After one request the tool stays
 * locked, so further scrolling asks nothing, until releaseScroll is called (usually when the page
 * has arrived). An empty list never asks.
 */
class ListScrollTool @JvmOverloads constructor(
    rvList: RecyclerView,
    private val layoutManager: LinearLayoutManager,
    private val listener: IListScrollTool,
    private val visibleThreshold: Int = 5
) : IListScrollTool {

    private val locked = AtomicBoolean(false)

    init {
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // "Toward the end" follows the orientation, and is reversed for a reversed layout.
                val delta = if (layoutManager.orientation == RecyclerView.VERTICAL) dy else dx
                val forward = if (layoutManager.reverseLayout) delta < 0 else delta > 0
                if (!forward) return
                val count = layoutManager.itemCount
                // Without this check an empty list would pass, since findLastVisibleItemPosition
                // returns -1 and -1 + 5 >= -1.
                if (count == 0) return
                // With 20 items and threshold 5, a last visible position of 14 gives 19 >= 19 and
                // asks; 13 gives 18 and does not.
                if (layoutManager.findLastVisibleItemPosition() + visibleThreshold >= count - 1) {
                    onScrollDown()
                }
            }
        })
    }

    override fun releaseScroll() {
        locked.set(false)
    }

    override fun onScrollDown() {
        // compareAndSet lets only the first of several scroll events through, even when they come
        // from different threads.
        if (locked.compareAndSet(false, true)) {
            listener.onScrollDown()
        }
    }
}
