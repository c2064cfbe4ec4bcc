/*
 * Loads payment checks from the billing repository for the date window held in a
 * PaymentCheckRequest, and turns them into list items with date headers for the view.
 * onFirstViewAttach creates the request and does the first load, so every other entry point
 * depends on it having run. loadBillingCameras replaces the whole list, and loadNextPage appends
 * the next window. The flags isLoadingData, isLastPage, showedDateRange and isPageFailed are
 * shared by these paths and by the view's scroll handling. Choosing a date range switches paging
 * off until onRefresh resets the flags and the request.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.PaymentCheck
import info.zalvirex.app_domain.billing.PaymentCheckRequest

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PaymentCheckListPresenter @Inject constructor(
    val billingRepository: IBillingRepository
) : ABasePresenter<IPaymentCheckListView>() {

    /**
     * This is lateinit and set only in onFirstViewAttach, so calling onRefresh, loadNextPage or
     * onDateRangeChosen before the first attach would throw.
     */
    private lateinit var paymentCheckRequest: PaymentCheckRequest
    private val headerDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    var isLoadingData = false // Идет ли загрузка данных
    var isLastPage = false // Последняя загруженная страница
    /**
     * Set when a date range is picked. While it is true, loadNextPage does nothing and a full load
     * marks the list as the last page.
     */
    private var showedDateRange = false
    private var isPageFailed = false // The last page failed, so the next request asks for it again

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        StatHelper.send(statsTitle = "Список чеков. Форма")
        paymentCheckRequest = PaymentCheckRequest().apply {
            init()
        }
        viewState.showLoadingProgress(show = true)
        loadBillingCameras()
    }

    private fun loadBillingCameras(): Job = doWithLoader {
        isLoadingData = true
        val paymentCheckList = billingRepository.getPaymentCheckList(paymentCheckRequest.from, paymentCheckRequest.to)
        val mappedItems = paymentCheckList.toMutableList().mapItems()
        isLoadingData = false

        // The list is cleared before the new data is set, so a refresh or a range change replaces
        // the items instead of appending to them.
        viewState.clearData()
        viewState.setData(dataSet = mappedItems)
        // For example, after a range is chosen, showedDateRange is true, so isLastPage becomes
        // true even when items came back.
        if (mappedItems.isNotEmpty() && !showedDateRange) {
            viewState.showLoadingFooter(show = true)
        } else {
            isLastPage = true
        }
    }

    fun onRefresh() {
        isLastPage = false
        showedDateRange = false
        isPageFailed = false
        paymentCheckRequest.init()
        loadBillingCameras()
    }

    fun loadNextPage() {
        if (showedDateRange) {
            isLoadingData = false
            return
        }
        // For example, if page 2 fails, isPageFailed stays true, so the next call skips nextPage,
        // asks for the same from/to again, and then clears the flag.
        if (!isPageFailed) paymentCheckRequest.nextPage()
        isPageFailed = false
        presenterScope.launch {
            isLoadingData = true
            viewState.showLoadingFooter(show = true)
            try {
                val paymentCheckList = billingRepository.getPaymentCheckList(paymentCheckRequest.from, paymentCheckRequest.to)
                val mappedItems = paymentCheckList.toMutableList().mapItems()
                isLoadingData = false
                // mapItems only checks headers inside this batch, so a day that spans two pages
                // gets a header in each of them.
                viewState.add2End(dataSet = mappedItems)
                if (paymentCheckList.isNotEmpty()) {
                    viewState.showLoadingFooter(show = true)
                } else {
                    isLastPage = true
                }
            } catch (e: Exception) {
                // Errors from a page load are shown as a toast only when they yield a message; the
                // list keeps what it already has, and the next scroll asks for the same page.
                isPageFailed = true
                isLoadingData = false
                getErrorMessageOrNull(throwable = e)?.run(viewState::toast)
            } finally {
                // This runs after both success and failure, so the footer is hidden once the
                // request ends.
                viewState.showLoadingFooter(show = false)
            }
        }
    }

    // Date headers; one is inserted before the first check of each day
    private fun MutableList<PaymentCheck>.mapItems(): List<PaymentCheckItem> {
        val items = mutableListOf<PaymentCheckItem>()
        this.forEach { paymentCheck ->
            var isFound = false
            val paymentCheckDate = paymentCheck.date
            // Days are compared as yyyy-MM-dd strings. For example, checks at 10:00 and 18:00 on
            // the same day yield one header followed by two check items.
            items.filter { it.typeItem == PaymentCheckListAdapter.TYPE_ITEM_HEADER_DATE }.forEach { recyclerItem ->
                if (!isFound) {
                    val lookedUpDate = recyclerItem.paymentCheck?.date ?: false
                    val formattedLookedUpDate = headerDateFormat.format(lookedUpDate)
                    val formattedPaymentCheckDate = headerDateFormat.format(paymentCheckDate)
                    isFound = formattedLookedUpDate == formattedPaymentCheckDate
                }
            }
            if (!isFound) {
                items.add(element = PaymentCheckItem(typeItem = PaymentCheckListAdapter.TYPE_ITEM_HEADER_DATE, paymentCheck = paymentCheck))
            }
            // Each check gets exactly one regular item, whether or not a header was added before
            // it.
            items.add(element = PaymentCheckItem(paymentCheck = paymentCheck))
        }
        return items
    }

    fun onPaymentCheckClicked(item: PaymentCheckItem) {
        val paymentCheck = item.paymentCheck ?: return
        viewState.launchPaymentCheckDetailScreen(paymentCheck = paymentCheck)
    }

    fun onDateRangeChosen(dateFrom: Long?, dateTo: Long?) {
        isLastPage = false
        // The stats call reads from and to after setRange, so it logs the request's values rather
        // than the raw arguments.
        paymentCheckRequest.setRange(dateFrom, dateTo)
        StatHelper.send(statsTitle = "Список чеков. Выбраны чеки за дату", statsAttr = StatAttr.create().put(attributeName = "Дата начала", attributeValue = paymentCheckRequest.from).put(attributeName = "Дата окончания", attributeValue = paymentCheckRequest.to))
        viewState.showLoadingProgress(show = true)
        // This flag is set before the load, so loadBillingCameras marks the last page and stops
        // paging. Only onRefresh clears it.
        showedDateRange = true
        loadBillingCameras()
    }

}
