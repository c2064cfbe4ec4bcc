/*
 * Base activity that attaches a RecyclerView and an optional swipe-refresh view, both found by id
 * after super.onCreate. Subclasses supply rows through onCreateViewHolder, onBindViewHolder and
 * getItemViewType, which the default adapter forwards to. They can also replace provideAdapter and
 * provideLayoutManager outright. A scroll tool is attached only when hasScrollTool returns true,
 * and it needs a LinearLayoutManager. The activity passes itself to both tools and leaves
 * onScrollDown and onRefresh empty for subclasses to override.
 */
package soft.eac.appmvptemplate.views

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import soft.eac.appmvptemplate.tools.ABaseListAdapter
import soft.eac.appmvptemplate.tools.list.IListRefreshTool
import soft.eac.appmvptemplate.tools.list.IListScrollTool
import soft.eac.appmvptemplate.tools.list.ListRefreshTool
import soft.eac.appmvptemplate.tools.list.ListScrollTool

abstract class ABaseListActivity<D, VH : RecyclerView.ViewHolder> : ARequestActivity, IListScrollTool,
    IListRefreshTool {

    /**
     * Each stays null when its id is zero, and the scroll tool also stays null when hasScrollTool
     * is false; the forwarding methods below rely on the null checks for that case.
     */
    private var scrollTool: ListScrollTool? = null
    private var refreshTool: ListRefreshTool? = null
    private var rvList: RecyclerView? = null

    /**
     * Zero means the view is never looked up, so the matching tool, and for the list the adapter
     * too, stay unset.
     */
    val rvListId: Int
    val srViewId: Int

    @JvmOverloads
    constructor(@LayoutRes layoutId: Int = 0, @IdRes rvListId: Int = 0, @IdRes srViewId: Int = 0, @IdRes containerId: Int = 0) : super(layoutId, containerId) {
        this.rvListId = rvListId
        this.srViewId = srViewId
    }

    @JvmOverloads
    constructor(viewBinding: Class<*>, @IdRes rvListId: Int = 0, @IdRes srViewId: Int = 0, @IdRes containerId: Int = 0) : super(viewBinding, containerId) {
        this.rvListId = rvListId
        this.srViewId = srViewId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookups follow super.onCreate because findViewById finds nothing until a content
        // view is set.
        if (srViewId != 0) {
            refreshTool = ListRefreshTool(findViewById(srViewId), this)
        }

        if (rvListId != 0) {
            val rvList = findViewById<RecyclerView>(rvListId)
            // Kept in a local so the same instance can be type-checked for the scroll tool below.
            val layoutManager = provideLayoutManager()
            rvList.layoutManager = layoutManager
            rvList.adapter = provideAdapter()

            if (hasScrollTool()) {
                // For example, a GridLayoutManager passes because it extends LinearLayoutManager,
                // while a StaggeredGridLayoutManager makes onCreate throw.
                scrollTool = if (layoutManager is LinearLayoutManager) {
                    ListScrollTool(rvList, layoutManager, this)
                } else {
                    throw IllegalStateException("Only LinearLayoutManager")
                }
            }
            this.rvList = rvList
        }
    }

    /**
     * Only valid after onCreate set up a list; with rvListId zero, rvList is null and the cast
     * throws.
     */
    fun getAdapter(): ABaseListAdapter<VH, D> {
        return rvList?.adapter as ABaseListAdapter<VH, D>
    }

    open fun provideLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this).apply {
            // Defaults to top-to-bottom; when reverseLayout is overridden to return true, position
            // 0 is laid out at the bottom.
            reverseLayout = reverseLayout()
        }
    }

    /**
     * Each adapter callback goes to the hooks below: binding receives the adapter's whole data
     * list, and the view type is computed from the item at the position.
     */
    open fun provideAdapter(): ABaseListAdapter<VH, D> {
        return object : ABaseListAdapter<VH, D>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                return this@ABaseListActivity.onCreateViewHolder(parent, viewType)
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                return this@ABaseListActivity.onBindViewHolder(holder, position, getData())
            }

            override fun getItemViewType(position: Int): Int {
                return this@ABaseListActivity.getItemViewType(getItem(position))
            }
        }
    }

    /**
     * Both hooks throw NotImplementedError unless overridden, so a subclass that keeps the default
     * adapter must implement them.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        TODO("Not yet implemented")
    }

    open fun onBindViewHolder(holder: VH, position: Int, data: List<D>) {
        TODO("Not yet implemented")
    }

    /**
     * Returning 0 for every item gives a single view type; return distinct values per item to
     * receive different viewType values in onCreateViewHolder.
     */
    open fun getItemViewType(item: D): Int = 0

    open fun hasScrollTool(): Boolean = false

    open fun reverseLayout(): Boolean = false

    /**
     * Both forwarders do nothing when the matching tool was never created.
     */
    override fun releaseScroll() {
        scrollTool?.releaseScroll()
    }

    override fun setRefreshing(state: Boolean) {
        refreshTool?.setRefreshing(state)
    }

    override fun onScrollDown() {

    }

    override fun onRefresh() {

    }

}
