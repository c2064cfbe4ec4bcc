/*
 * Runs the tariff detail screen, with every view update going through Moxy's viewState. The host
 * fills tariffs, currentCameraTariff and cameraBilling before the first attach. onFirstViewAttach
 * then picks selectedTariff. Each later attach pushes the selection, the row list and the
 * connect-button state. onGetTariffClicked either opens the bill flow or asks the billing
 * repository to change the tariff, branching on the sum still owed.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.billing.TariffDetail
import info.zalvirex.app_domain.user.IUserRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import javax.inject.Inject

@InjectViewState
class TariffDetailPresenter @Inject constructor(
    private val billingRepository: IBillingRepository,
    private val userRepository: IUserRepository,
) : ABasePresenter<ITariffDetailView>() {
    var isEntity: Boolean = false
        private set

    var tariffs: List<TariffBilling> = listOf()
    var currentCameraTariff: TariffBilling? = null
    var cameraBilling: CameraBilling? = null
    var selectedTariff: TariffBilling? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Falls back to the first tariff when the current one is not in the list. tariffs.first()
        // throws NoSuchElementException on an empty list, so tariffs must be set before the first
        // attach.
        selectedTariff =
            tariffs.find { it == currentCameraTariff } ?: tariffs.first()
        selectedTariff?.let { viewState.bind(it) }
    }

    override fun attachView(view: ITariffDetailView) {
        super.attachView(view)

        // indexOf gives -1 if selectedTariff is null or not in tariffs.
        viewState.setSelection(tariffs.indexOf(selectedTariff))

        val tariffDetails = tariffs.map {
            val isSelected = it == currentCameraTariff
            // The second argument is always true, because each element comes from tariffs itself.
            // The third is true only for the tariff equal to the camera's current one.
            TariffDetail(it, tariffs.contains(it), isSelected)
        }.toMutableList()
        viewState.setData(tariffDetails)

        // The connect button is enabled only when the chosen tariff differs from the one already
        // connected.
        doWithLoader {
            isEntity = userRepository.isBillPayAvailable()
            viewState.showConnectButtons(true)
            viewState.enableConnectBtn(currentCameraTariff != selectedTariff)
        }
    }

    /**
     * Each call starts a new coroutine in presenterScope. Passing isCard as false hands the camera
     * and tariff to the bill flow without calling changeTariff.
     */
    fun onGetTariffClicked(isCard: Boolean): Job = presenterScope.launch {
        StatHelper.send(
            "Подробная информация о тарифе. Подключить тариф",
            StatAttr.create().put(
                "ID камеры",
                cameraBilling?.cameraIdVc
            ).put("ID тарифа", selectedTariff?.id)
        )

        viewState.showLoadingProgress(true)
        viewState.enableConnectBtn(false)

        try {
            // The early returns inside try still run finally, so the loader is always hidden
            // again.
            val cameraBilling = cameraBilling
                ?: return@launch

            if (!isCard) {
                viewState.launchTariffBill(cameraBilling, selectedTariff ?: return@launch)
                return@launch
            }

            // A null selection throws here. The catch turns it into a toast only if
            // getErrorMessageOrNull yields a message.
            val selectedTariff = selectedTariff
                ?: throw NullPointerException("Select tariff is not set")

            val statusChangeTariff =
                billingRepository.changeTariff(cameraBilling.cameraIdVc, selectedTariff.id)
                    ?: return@launch

            // For example, needSumPay 150.0 opens payment for that amount. A value of 0 or below
            // skips payment and shows the returned message in the success dialog.
            if (statusChangeTariff.needSumPay > 0f) {
                viewState.launchTariffPay(
                    selectedTariff,
                    cameraBilling,
                    statusChangeTariff.needSumPay
                )
            } else {
                StatHelper.send(
                    "Подробная информация о тарифе. Подключить тариф. Ответ",
                    StatAttr.create().put("Сообщение", statusChangeTariff.message)
                )
                viewState.showSuccessPaymentDialog(statusChangeTariff.message)
            }
        } catch (ex: Exception) {
            getErrorMessageOrNull(ex)?.let {
                viewState.toast(it)
            }
        } finally {
            // Runs on every exit path, both returns and exceptions, so the button ends up enabled
            // after each attempt.
            viewState.showLoadingProgress(false)
            viewState.enableConnectBtn(true)
        }
    }
}
