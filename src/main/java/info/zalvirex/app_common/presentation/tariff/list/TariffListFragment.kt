/*
 * Shows the billing tariffs for one camera in a two-column grid with pull-to-refresh, and opens a
 * detail screen when a tariff cell is tapped. The camera comes from the navigation arguments. When
 * the view is created, the fragment gives the presenter the start-tariff ids from resources and
 * asks it to load tariffs, and a swipe repeats that load. The view methods toggle the refresh
 * spinner and navigate with a chosen tariffs list.
 */
package info.zalvirex.app_common.presentation.tariff.list

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentTariffListBinding
import info.zalvirex.app_common.presentation.common.fragments.ABaseSwipeListFragment
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffsList
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import soft.eac.listdelegate.AListAdapter

class TariffListFragment :
    ABaseSwipeListFragment<TariffListItem, AListAdapter.DefaultViewHolder<TariffListItem>>(FragmentTariffListBinding::class.java),
    ITariffListView {


    private val args: TariffListFragmentArgs by navArgs()


    /**
     * Resolved on first use; every load and the detail navigation pass this same camera object.
     */
    private val cameraBilling: CameraBilling by lazy {
        args.cameraBilling
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatHelper.send(
            "Список тарифов",
            StatAttr.create()
                .put("ID камеры", cameraBilling.cameraIdVc)
        )
        // Assigned before the first loadTariffs call, so these ids are already in place when
        // loading starts.
        presenter.startTariffIds = resources.getIntArray(R.array.startTariff).toList()

        presenter.loadTariffs(cameraBilling)
    }

    /**
     * The injected instance is also what providePresenter returns, so the presenter bound to this
     * view is this same object.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: TariffListPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    override fun showLoadingProgress(show: Boolean) {
        binding.swipeToRefresh.isRefreshing = show
    }


    /**
     * Built with the fragment, before its view exists; a tapped cell's item goes straight to the
     * presenter.
     */
    private val adapter = TariffListAdapter().apply {
        onDataClickListener = {
            presenter.onTariffClicked(it)
        }
    }

    override fun initViews(view: View) {
        binding.toolbar.setupWithNavController(findNavController())
    }

    // Header rows take the full width of the two-column grid
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Example: for rows header, tariff, tariff, the header fills both columns and the two
        // tariffs sit side by side on the next row.
        override fun getSpanSize(pos: Int): Int {
            return when (adapter.getItem(pos).itemType) {
                TariffListItem.Type.HEADER_CURRENT_TARIFF, TariffListItem.Type.HEADER_AVAILABLE_TARIFFS -> 2
                else -> 1
            }
        }
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        return (GridLayoutManager(activity, 2)).apply {
            spanSizeLookup = this@TariffListFragment.spanSizeLookup
        }
    }

    override fun getListView(): EmptyRecyclerView? {
        return binding.rvList
    }

    override fun getSwipeToRefreshLayout(): SwipeRefreshLayout? {
        return binding.swipeToRefresh
    }

    override fun initAdapter() = adapter


    override fun onRefresh() {
        presenter.loadTariffs(cameraBilling)
    }

    /**
     * Passes the same camera on, so the detail screen receives both the chosen tariffs and the
     * camera they belong to.
     */
    override fun launchTariffDetail(tariffs: TariffsList) {
        val action =
            TariffListFragmentDirections.actionTariffListFragmentToTariffDetailFragment(
                tariffs,
                cameraBilling
            )
        findNavController().navigate(action)

    }

    private val binding
        get() = (viewBinding as FragmentTariffListBinding)


}
