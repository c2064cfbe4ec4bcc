/*
 * Shows the paginated payment check list as a swipe-to-refresh RecyclerView, with a toolbar menu
 * that holds a calendar action. User actions go to PaymentCheckListPresenter: refresh, scrolling
 * to load more, tapping a check and choosing a date range. The presenter calls back through
 * IPaymentCheckListView to toggle the loading footer or open the detail screen. providePresenter
 * returns the injected lateinit field, so injection must finish before Moxy asks for the
 * presenter.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import info.zalvirex.app_common.R
import info.zalvirex.app_common.databinding.FragmentPaymentCheckListBinding
import info.zalvirex.app_common.presentation.common.CalendarExtensions
import info.zalvirex.app_common.presentation.common.activities.ABaseActivity
import info.zalvirex.app_common.presentation.common.fragments.ABaseSwipeListFragment
import info.zalvirex.app_common.presentation.common.list.EmptyRecyclerView
import info.zalvirex.app_domain.billing.PaymentCheck

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import soft.eac.listdelegate.AListAdapter

class PaymentCheckListFragment : ABaseSwipeListFragment<
        PaymentCheckItem,
        AListAdapter.DefaultViewHolder<PaymentCheckItem>>(
    FragmentPaymentCheckListBinding::class.java
), IPaymentCheckListView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentCheckListPresenter

    @ProvidePresenter
    fun providePresenter(): PaymentCheckListPresenter = presenter

    private val binding: FragmentPaymentCheckListBinding
        get() = viewBinding as FragmentPaymentCheckListBinding

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.payment_check_list_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_calendar -> {
                showDatePicker()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun initViews(view: View) {
        val toolbar = binding.toolbar
        toolbar.setupWithNavController(findNavController())
        (activity as? ABaseActivity)?.setSupportActionBar(toolbar)

        // Without this flag Android does not call onCreateOptionsMenu, so the calendar action
        // would not show.
        setHasOptionsMenu(true)

        // The listener asks the presenter whether it is on the last page or still loading before
        // it asks for the next page, so the presenter holds all paging state.
        getListView().addOnScrollListener(object : PaginationScrollListener() {
            override fun isLastPage(): Boolean = presenter.isLastPage
            override fun isLoading(): Boolean = presenter.isLoadingData
            override fun loadMoreItems() = presenter.loadNextPage()
        })
    }

    override fun onRefresh() {
        presenter.onRefresh()
    }

    override fun initAdapter() =
        PaymentCheckListAdapter {
            presenter.onPaymentCheckClicked(it)
        }

    override fun getListView(): EmptyRecyclerView = binding.rvList

    override fun getSwipeToRefreshLayout(): SwipeRefreshLayout = binding.swipeToRefresh

    override fun showLoadingFooter(show: Boolean) {
        (getListView().adapter as PaymentCheckListAdapter).showLoadingFooter(show)
    }

    override fun launchPaymentCheckDetailScreen(paymentCheck: PaymentCheck) {
        val action = PaymentCheckListFragmentDirections.actionPaymentCheckListFragmentToPaymentCheckDetailFragment(paymentCheck)
        findNavController().navigate(action)
    }

    private fun showDatePicker() {
        // A fragment still tagged DATE_PICKER means a picker is already open, so a second tap does
        // nothing.
        if (parentFragmentManager.findFragmentByTag("DATE_PICKER") != null) return
        // Progress stays on while the picker is open and is cleared by the dismiss listener,
        // whether or not a range was confirmed.
        showLoadingProgress(true)
        val picker = CalendarExtensions.datePickerWithRange(getString(R.string.select_period)).apply {
            addOnDismissListener {
                showLoadingProgress(false)
            }
            addOnPositiveButtonClickListener {
                // The chosen range arrives as a pair, and its first and second values are passed
                // on as start and end.
                presenter.onDateRangeChosen(it.first, it.second)
            }
        }
        picker.show(parentFragmentManager, "DATE_PICKER")
    }
}
