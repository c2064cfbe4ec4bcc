/*
 * Fragment version of the list base: it wires a RecyclerView, an optional swipe-refresh view and
 * an optional scroll tool, but does so in onViewCreated. The views are looked up inside the
 * fragment's own root view, so the ids must belong to this fragment's layout. Because
 * onViewCreated runs again whenever the view is recreated, the adapter and tools are rebuilt each
 * time against the new views.
 */
package soft.eac.appmvptemplate.views

import android.os.Bundle
import android.view.View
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

abstract class ABaseListFragment<D, VH : RecyclerView.ViewHolder> : ABaseFragment, IListScrollTool,
	IListRefreshTool {

	/**
	 * Replaced on every onViewCreated, so they always refer to the most recently created view.
	 */
	private var scrollTool: ListScrollTool? = null
	private var refreshTool: ListRefreshTool? = null
	private var rvList: RecyclerView? = null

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

	/**
	 * Runs after super so the base fragment's setup is finished before the lookups; each call
	 * creates a new adapter and new tools.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		if (srViewId != 0) {
			refreshTool = ListRefreshTool(view.findViewById(srViewId), this)
		}

		if (rvListId != 0) {
			val rv = view.findViewById<RecyclerView>(rvListId)
			val layoutManager = provideLayoutManager()
			rv.layoutManager = layoutManager
			rv.adapter = provideAdapter()

			if (hasScrollTool()) {
				// A subclass of LinearLayoutManager such as GridLayoutManager passes; any other
				// manager makes view creation throw here.
				scrollTool = if (layoutManager is LinearLayoutManager) {
					ListScrollTool(rv, layoutManager, this)
				} else {
					throw IllegalStateException("Only LinearLayoutManager")
				}
			}
			this.rvList = rv
		}
	}

	/**
	 * Throws until onViewCreated has set up a list with a nonzero rvListId.
	 */
	fun getAdapter(): ABaseListAdapter<VH, D> {
		return rvList?.adapter as ABaseListAdapter<VH, D>
	}

	open fun provideLayoutManager(): RecyclerView.LayoutManager {
		// Uses the fragment's context, which is available here because this is called from
		// onViewCreated while the fragment is attached.
		return LinearLayoutManager(context).apply {
			reverseLayout = reverseLayout()
		}
	}

	/**
	 * Same forwarding adapter as the activity: creating holders, binding with the full data list
	 * and computing the per-item view type all go to the hooks below.
	 */
	open fun provideAdapter(): ABaseListAdapter<VH, D> {
		return object : ABaseListAdapter<VH, D>() {
			override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
				return this@ABaseListFragment.onCreateViewHolder(parent, viewType)
			}

			override fun onBindViewHolder(holder: VH, position: Int) {
				return this@ABaseListFragment.onBindViewHolder(holder, position, getData())
			}

			override fun getItemViewType(position: Int): Int {
				return this@ABaseListFragment.getItemViewType(getItem(position))
			}
		}
	}

	/**
	 * Throws NotImplementedError unless overridden; this hook and the bind hook are both required
	 * when the default adapter is kept.
	 */
	open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
		TODO("Not yet implemented")
	}

	open fun onBindViewHolder(holder: VH, position: Int, data: List<D>) {
		TODO("Not yet implemented")
	}

	open fun getItemViewType(item: D): Int = 0

	open fun hasScrollTool(): Boolean = false

	open fun reverseLayout(): Boolean = false

	/**
	 * Does nothing when no scroll tool was created.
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
