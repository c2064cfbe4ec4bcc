/*
 * Watches downward scrolls of a list with a LinearLayoutManager, and calls loadMoreItems once the
 * last item is visible. The subclass must report the loading and last-page state, or the call
 * repeats on every scroll event.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled down to its last item, unless a page is
 * loading or the last page was reached.
 */
abstract class PaginationScrollListener : RecyclerView.OnScrollListener() {

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls and layout passes without movement never load.
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // Example: with 20 items, loading starts when position 19 becomes visible.
        if (!isLoading() && !isLastPage() && lastVisible >= layoutManager.itemCount - 1) {
            loadMoreItems()
        }
    }
}
