/*
 * List fragment that adds pull-to-refresh. Once the view exists, it registers itself as the
 * refresh listener, and it mirrors every loading-progress change onto the swipe layout's spinner.
 */
package info.zalvirex.app_common.presentation.common.fragments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

abstract class ABaseSwipeListFragment<D, VH : RecyclerView.ViewHolder> : ABaseListFragment<D, VH>,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * May return null, in which case refresh registration and spinner updates are skipped.
     */
    abstract fun getSwipeToRefreshLayout(): SwipeRefreshLayout?

    constructor(viewBinding: Class<out ViewBinding>, containerId: Int = 0) : super(viewBinding, containerId)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSwipeToRefreshLayout()?.setOnRefreshListener(this)
    }

    override fun showLoadingProgress(show: Boolean) {
        super.showLoadingProgress(show)
        // Runs after super, so the fragment or activity progress indicator and the swipe spinner
        // change together.
        getSwipeToRefreshLayout()?.isRefreshing = show
    }
}
