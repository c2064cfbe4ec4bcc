/*
 * Shows each camera's billing card in a two-column grid with pull-to-refresh, drag reordering and
 * an auto-payment tooltip, and turns user actions into presenter calls. initViews wires the
 * toolbar, a scroll listener and the drag helper, and initAdapter hooks up the tariff click. The
 * presenter answers through the IBillingCameraListView methods, which open other screens. Only one
 * tooltip is tracked, in viewTooltip; scrolling, refreshing, pausing, a tariff click or a new
 * tooltip closes it.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import android.graphics.Color
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.florent37.viewtooltip.ViewTooltip
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentBillingCameraListBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseSwipeListFragment
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperViewHolder
import info.zalvirex.app_common.presentation.common.list.drag.SimpleItemTouchHelperCallback
import info.zalvirex.app_domain.billing.CameraBilling
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.appmvptemplate.common.Tools
import soft.eac.listdelegate.AListAdapter
import soft.eac.listdelegate.AListAdapter.DefaultViewHolder

class BillingCameraListFragment : ABaseSwipeListFragment<CameraBilling, DefaultViewHolder<CameraBilling>>(
        FragmentBillingCameraListBinding::class.java
), IBillingCameraListView {

    /**
     * Injected here and handed to Moxy through providePresenter, so injection has to happen before
     * Moxy asks for it; reading the lateinit field any earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BillingCameraListPresenter

    @ProvidePresenter
    fun providePresenter(): BillingCameraListPresenter = presenter

    /**
     * Created along with the fragment and returned by initAdapter, so the list and the drag
     * callback work on the same dataSet.
     */
    val adapter = BillingCameraListAdapter()

    private val binding: FragmentBillingCameraListBinding
        get() = viewBinding as FragmentBillingCameraListBinding

    override fun initViews(view: View) {
        binding.toolbar.setupWithNavController(findNavController())

        getListView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewTooltip?.close()
            }
        })

        val mCallback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(
                adapter,
                object : ItemTouchHelperViewHolder {
                    override fun onDragStarted() {
                        // Swipe-to-refresh stays off for the whole drag and is switched back on
                        // when the drag stops.
                        binding.swipeToRefresh.isEnabled = false
                    }

                    override fun onDragCardsStopped() {
                        binding.swipeToRefresh.isEnabled = true
                        // The reordered dataSet is sent once the drag has stopped, not after each
                        // intermediate move.
                        presenter.onDragCardsStopped(adapter.dataSet)
                    }
                })
        mItemTouchHelper = ItemTouchHelper(mCallback)
        mItemTouchHelper?.attachToRecyclerView(getListView())
    }

    override fun onPause() {
        super.onPause()
        viewTooltip?.close()
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager =
            GridLayoutManager(activity, 2).apply {
                spanSizeLookup = this@BillingCameraListFragment.spanSizeLookup
            }

    // The first item spans the whole row
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // With 2 spans, position 0 fills the first row alone, and positions 1 and 2 share the
            // next row.
            return if (position == 0) 2 else 1
        }
    }

    override fun initAdapter(): AListAdapter<CameraBilling, DefaultViewHolder<CameraBilling>> = adapter.apply {
        // Set before the adapter is handed back, because onCreateViewHolder throws for camera rows
        // when this listener is missing.
        cardClickListener = object : IBillingCameraClickListener {
            override fun onChangeTariffClicked(item: CameraBilling) {
                viewTooltip?.close()
                presenter.onChangeTariffClicked(item)
            }
        }
    }

    override fun getListView(): EmptyRecyclerView = binding.rvList

    override fun onRefresh() {
        presenter.onRefresh()
        viewTooltip?.close()
    }

    override fun getSwipeToRefreshLayout(): SwipeRefreshLayout = binding.swipeToRefresh

    /**
     * Replaces any open tooltip with one below vTooltip; its text depends on whether the item has
     * auto-payment enabled, and it hides itself after 7000 ms or when tapped.
     */
    fun showTooltip(item: CameraBilling, vTooltip: View?) {
        viewTooltip?.close()
        val message: String = if (!item.isEnabledAutoPayment()) {
            resources.getString(R.string.camera_billinig_autopay_off_tooltip)
        } else {
            resources.getString(R.string.camera_billinig_autopay_on_tooltip)
        }

        // Sets 16 dp of padding on each side and an 8 dp gap to the anchor view, both converted to
        // pixels for the current device.
        val dp16 = Tools.dp2px(16f, requireContext()).toInt()
        val mViewTooltipBuilder = ViewTooltip
                .on(this, vTooltip)
                .autoHide(true, 7000)
                .clickToHide(true)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.BOTTOM)
                .padding(dp16, dp16, dp16, dp16)
                .text(message)
                .textColor(Color.WHITE)
                .color(ResourcesCompat.getColor(resources, R.color.colorPrimary, null))
                .arrowWidth(20)
                .arrowHeight(20)
                .distanceWithView(Tools.dp2px(8f, requireContext()).toInt())
        // Stored before show so that the close calls elsewhere in the fragment can reach this
        // tooltip.
        viewTooltip = mViewTooltipBuilder
        mViewTooltipBuilder.show()
    }

    override fun launchStatusCameraBillingScreen(item: CameraBilling) {
        // Passes the item as the navigation argument for the status screen; launchTariff does the
        // same for the tariff list.
        findNavController()
                .navigate(
                        BillingCameraListFragmentDirections
                                .actionBillingCameraListFragmentToStatusCameraBillingFragment(item)
                )
    }

    override fun launchTariff(item: CameraBilling) {
        findNavController()
                .navigate(
                        BillingCameraListFragmentDirections
                                .actionBillingCameraListFragmentToTariffListFragment(item)
                )
    }

    private var mItemTouchHelper: ItemTouchHelper? = null
    var viewTooltip: ViewTooltip? = null
}
