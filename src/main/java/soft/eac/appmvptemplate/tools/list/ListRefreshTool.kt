/*
 * Forwards pulls from the layout to the listener and drives the spinner.
 */
package soft.eac.appmvptemplate.tools.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Binds a SwipeRefreshLayout to a listener: a pull calls the listener's onRefresh, and
 * setRefreshing drives the spinner.
 */
class ListRefreshTool(
    private val srView: SwipeRefreshLayout,
    private val listener: IListRefreshTool
) : IListRefreshTool {

    init {
        srView.setOnRefreshListener { onRefresh() }
    }

    override fun setRefreshing(state: Boolean) {
        // Setting isRefreshing from code does not fire the refresh listener, so this call never
        // re-enters onRefresh.
        srView.isRefreshing = state
    }

    override fun onRefresh() {
        listener.onRefresh()
    }
}
