/*
 * Drives the camera billing list screen. It fetches billing entries from the repository on every
 * view attach and on refresh, then hands them to the view with a header placeholder at the front.
 * It also handles three user actions: tariff change, card reordering and the auto-renewal toggle.
 * Reordering and auto-renewal run as coroutines in presenterScope. When they fail, they log the
 * error and show a toast if the exception carries a message. The items field is assigned only by a
 * completed load, so reading it earlier throws.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_common.presentation.common.sendEventSuccessResponse
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.IBillingRepository
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import javax.inject.Inject

@InjectViewState
class BillingCameraListPresenter @Inject constructor(
        val billingRepository: IBillingRepository
) : ABasePresenter<IBillingCameraListView>() {

    /**
     * Holds the loaded list without the header placeholder; the view receives a separate copy that
     * includes the header.
     */
    lateinit var items: List<CameraBilling>


    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Progress is shown only on the first attach; the loading itself then runs inside
        // doWithLoader on every attach.
        viewState.showLoadingProgress(true)
        StatHelper.send("Управление тарифами. Форма")
    }

    override fun attachView(view: IBillingCameraListView) {
        super.attachView(view)
        // Runs on every attach, not just the first, so a reattached view always triggers a fresh
        // fetch.
        loadBillingCameras()
    }

    fun onRefresh() {
        loadBillingCameras()
    }




    fun onChangeTariffClicked(item: CameraBilling) {
        StatHelper.send("Управление тарифами. Сменить тариф", StatAttr.create()
                .put("ID камеры", item.cameraIdVc))
        viewState.launchTariff(item)
    }


    /**
     * Sends the new order as camera ID strings in list order, skipping the header whose ID is
     * INVALID_ID; for example, [header, 12, 7] becomes ["12", "7"]. A true result is only logged,
     * and nothing is shown to the user on success.
     */
    fun onDragCardsStopped(items: List<CameraBilling>) {
        val cameraIds = arrayListOf<String>()
        items.forEach { camera ->
            if (camera.cameraIdVc != INVALID_ID) {
                cameraIds.add(camera.cameraIdVc.toString())
            }
        }
        StatHelper.send("Управление тарифами. Изменен порядок камер")
        presenterScope.launch {
            try {
                val success = billingRepository.changeBillingPriority(cameraIds)
                if (success) {
                    logD("Success change priority")
                }
            } catch (ex: Exception) {
                logE("Error when change priority cameras in billing", ex)
                ex.getErrorMessageOrNull()?.let { viewState.toast(it) }
            }
        }
    }

    fun onAutoRenewalSwitchCheckedChanged(item: CameraBilling, isChecked: Boolean) {
        // Mutates the passed item before any request: 1 means on, 0 means off; the same value is
        // sent to the repository and later picks the toast text.
        item.nextServiceStatus = if (isChecked) 1 else 0
        // Auto-payment is on while the camera service is off: open the status screen instead
        if (item.isEnabledAutoPayment() && item.realStatus == CameraBilling.Status.OFF.ordinal) {
            viewState.launchStatusCameraBillingScreen(item)
            return
        }
        StatHelper.send(
                "Управление тарифами. Отключение автопродления. Запрос на бэк",
                StatAttr.create().put("ID камеры", item.cameraIdVc).put("Название тарифа", item.tariffName)
        )
        presenterScope.launch {
            // Progress is shown inside the coroutine, and the finally block hides it whether the
            // request succeeds or throws.
            viewState.showLoadingProgress(true)
            try {
                val result = billingRepository.changeAutoPayCamera(item.cameraIdVc, item.nextServiceStatus, null)
                sendEventSuccessResponse("Управление тарифами. Отключение  автопродление. Ответ")
                viewState.toast(
                        if (item.isEnabledAutoPayment()) R.string.auto_renewal_on
                        else R.string.auto_renewal_off
                )
            } catch (ex: Exception) {
                // The caught exception is first converted by repositoryException, and that
                // converted value is what goes to statistics, the log and the toast.
                ex.repositoryException().apply {
                    sendEventErrorResponse("Управление тарифами. Отключение  автопродление. Ответ", this)
                    logE("Error when off autopay camera billing", this)
                    this.getErrorMessageOrNull()?.let { viewState.toast(it) }
                }
            } finally {
                viewState.showLoadingProgress(false)
            }
        }
    }

    /**
     * Replaces items on every call; setData gets a new list, so later edits to the view's list do
     * not touch items.
     */
    private fun loadBillingCameras() = doWithLoader {
        val response = billingRepository.getCameraBillingList()
        // A null response becomes an empty list, and withHeader then adds no header, so the view
        // receives an empty list.
        items = response?.toMutableList() ?: mutableListOf()
        viewState.setData(items.withHeader())
    }


    // Prepends a header placeholder item when the list is not empty
    private fun List<CameraBilling>.withHeader(): MutableList<CameraBilling> {
        val list = toMutableList()
        // The header is a CameraBilling with both IDs set to INVALID_ID; for example, 3 cameras
        // yield 4 entries with the header at index 0.
        if (size > 0) list.add(0, CameraBilling(INVALID_ID, INVALID_ID))
        return list
    }

    companion object {
        /**
         * Marks the header placeholder so onDragCardsStopped can leave it out of the priority
         * request.
         */
        private const val INVALID_ID = -1
    }
}
