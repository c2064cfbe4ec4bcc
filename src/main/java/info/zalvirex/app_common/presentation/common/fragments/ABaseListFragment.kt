/*
 * Base for fragments showing a RecyclerView. The subclass builds the adapter and names the list
 * view, and onViewCreated wires them together before the base fragment initialises. Data calls are
 * forwarded to a ListDelegate. A ListScrollTool attached with each linear layout manager reports
 * near-end scrolling through onScrollDown until releaseScroll.
 */
package info.zalvirex.app_common.presentation.common.fragments

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import info.zalvirex.app_common.presentation.common.list.IListView

import soft.eac.appmvptemplate.tools.list.IListScrollTool
import soft.eac.appmvptemplate.tools.list.ListScrollTool
import soft.eac.listdelegate.AListAdapter
import soft.eac.listdelegate.ListDelegate

/**
 * Fragment showing a list: subclasses give the RecyclerView and its adapter, and the list calls
 * of IListView go to that adapter. Calls made before the view exists are dropped.
 */
abstract class ABaseListFragment<D, VH : RecyclerView.ViewHolder> : ABaseFragment, IListView<D>, IListScrollTool {

    /**
     * Holds the adapter given in onViewCreated; every data update passes through it.
     */
    private val listDelegate = ListDelegate<D, VH>()
    /**
     * Replaced with each new layout manager. It is null before the view exists or when the manager
     * is not a LinearLayoutManager.
     */
    private var scrollTool: ListScrollTool? = null

    constructor(viewBinding: Class<out ViewBinding>, containerId: Int = 0) : super(viewBinding, containerId)

    abstract fun initAdapter(): AListAdapter<D, VH>

    abstract fun getListView(): RecyclerView?

    /**
     * Same as getListView(), for callers that read it as a property.
     */
    val listView: RecyclerView?
        @JvmName("listView") get() = getListView()

    /**
     * Uses the fragment's context; override it for a grid or another layout.
     */
    open fun initLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /**
     * The list is set up before the base class runs initViews, so initViews finds the adapter and
     * the layout manager in place. A linear (or grid) layout manager also gets paging through
     * onScrollDown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter is made on every view creation, so a recreated view starts with a fresh
        // one.
        val adapter = initAdapter()
        listDelegate.initAdapter(adapter)
        getListView()?.let { rv ->
            setLayoutManager(rv)
            rv.adapter = adapter
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Replaces the list's layout manager with a new one from initLayoutManager, e.g. when the
     * span count depends on the configuration.
     */
    fun updateLayoutManager() {
        getListView()?.let { setLayoutManager(it) }
    }

    /**
     * A tool left from a replaced layout manager asks nothing more: its detached manager counts no
     * items.
     */
    private fun setLayoutManager(rv: RecyclerView) {
        val layoutManager = initLayoutManager()
        rv.layoutManager = layoutManager
        // GridLayoutManager extends LinearLayoutManager, so grids get a tool too. This fragment is
        // the tool's listener.
        scrollTool = (layoutManager as? LinearLayoutManager)?.let { ListScrollTool(rv, it, this) }
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter.
     */
    override fun setData(dataSet: List<D>) = listDelegate.setData(dataSet.toMutableList())

    override fun add2End(dataSet: List<D>) = listDelegate.add2End(dataSet.toMutableList())

    override fun clearData() = listDelegate.clearData()

    override fun updateItemView(item: D) = listDelegate.updateItemView(item)

    /**
     * Called when the list is scrolled near its end; asks nothing more until releaseScroll.
     */
    override fun onScrollDown() {}

    /**
     * Lets the tool report onScrollDown again, for example after the next page has loaded. It does
     * nothing without a tool.
     */
    override fun releaseScroll() {
        scrollTool?.releaseScroll()
    }
}
