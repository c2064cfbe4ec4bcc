/*
 * Hosts the camera list in a grid whose column count comes from CameraItemSize.fullSpan. Search,
 * add-camera and demo rows span every column, and camera tiles take one column each.
 * Pull-to-refresh calls the presenter's onRefresh. Once the view exists, an ItemTouchHelper built
 * from the subclass's touchHelperCallback is attached to the list. Subclasses supply the
 * presenter, adapter, empty view and callback. The presenter switches dragging through
 * changeMoveAvailability, which writes the adapter's canMoveItems.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.databinding.FragmentCameraListBinding
import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.domain.models.data.CameraItemType
import info.zalvirex.app_common.presentation.common.fragments.ABaseListFragment
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView
import info.zalvirex.app_common.presentation.common.list.IEmptyView
import soft.eac.listdelegate.AListAdapter

/**
 * Базовая реализация списка камер
 */
abstract class ACameraListFragment :
    ABaseListFragment<CameraItem, AListAdapter.DefaultViewHolder<CameraItem>>(FragmentCameraListBinding::class.java),
    IBaseCameraListView {

    private lateinit var mItemTouchHelper: ItemTouchHelper

    /**
     * The list view is cast to EmptyRecyclerView, so rvList must be of that type or this throws.
     */
    override fun initViews(view: View) {
        binding.swipeToRefresh.setOnRefreshListener { providePresenter().onRefresh() }
        (getListView() as EmptyRecyclerView).setEmptyView(getEmptyView())
    }

    override fun initLayoutManager(): GridLayoutManager {
        return GridLayoutManager(activity as Context?, CameraItemSize.fullSpan(resources)).apply { spanSizeLookup = this@ACameraListFragment.spanSizeLookup }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new helper is made on each view creation, so it attaches to the current RecyclerView
        // rather than an old one.
        mItemTouchHelper = ItemTouchHelper(touchHelperCallback())
        mItemTouchHelper.attachToRecyclerView(getListView())
    }

    /**
     * Reads each row's type from the adapter. Example: with fullSpan 3, a search row fills all 3
     * columns and camera tiles sit three to a row.
     */
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int =
            when (CameraItemType.fromValue(getListView()?.adapter?.getItemViewType(position))) {
                CameraItemType.DEMO_MODE_INFO, CameraItemType.SEARCH, CameraItemType.ADD_CAMERA ->
                    CameraItemSize.fullSpan(resources)
                else -> 1
            }
    }

    abstract fun touchHelperCallback(): ItemTouchHelper.Callback

    protected val binding: FragmentCameraListBinding
        get() = getViewBinding() as FragmentCameraListBinding

    abstract fun providePresenter(): ACameraListPresenter<out IBaseCameraListView>

    protected abstract val adapter: ACameraListAdapter

    abstract fun getEmptyView(): IEmptyView

    override fun getListView(): RecyclerView? =
        binding.rvList

    override fun showLoadingProgress(show: Boolean) {
        super.showLoadingProgress(show)
        // The loader overlay and the refresh spinner both follow the same flag, so ending a load
        // also stops the pull-to-refresh spinner.
        binding.flLoader!!.visibility = if (show) View.VISIBLE else View.GONE
        binding.swipeToRefresh!!.isRefreshing = show
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A new layout manager is built so that fullSpan is read again from the current resources,
        // which can give a different column count after a change such as rotation.
        getListView()?.layoutManager = initLayoutManager()
    }

    override fun changeMoveAvailability(canMoveItems: Boolean) {
        adapter.canMoveItems = canMoveItems
    }
}
