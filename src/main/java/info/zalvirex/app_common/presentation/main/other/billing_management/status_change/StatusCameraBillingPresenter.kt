/*
 * Drives a screen that turns on auto-renewal for one camera's billing tariff. On first attach it
 * logs a statistics event, fetches the remaining amount to pay and the balance for today's date,
 * and puts next month's name on a button. The view can then enable renewal from today or from the
 * first day of next month. Only the today path first requires the balance to cover the remaining
 * amount. Each server call runs in presenterScope and toggles its own progress indicator.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management.status_change

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_common.presentation.common.sendEventSuccessResponse
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.errorMessageOrNull
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.IBillingRepository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

/**
 * Moxy supplies viewState through StatusCameraBillingPresenter$$ViewStateProvider because of this
 * annotation.
 */
@InjectViewState
class StatusCameraBillingPresenter @Inject constructor(
    val billingRepository: IBillingRepository
) : ABasePresenter<IStatusCameraBillingView>() {
    /**
     * Must be assigned before the view first attaches, because onFirstViewAttach reads it at once
     * and an unset lateinit throws.
     */
    lateinit var cameraBilling: CameraBilling
    /**
     * remainPay and balance stay 0 until loadRemainPay succeeds, and with both at 0 the check in
     * onCurrentDateClicked passes.
     */
    var remainPay: Float = 0f
    var balance: Float = 0f

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        StatHelper.send(
            STAT_NAME,
            StatAttr.create().put(STAT_CAMERA_ID, cameraBilling.cameraIdVc)
        )
        // Runs in a coroutine, so the button title below is shown without waiting for the result.
        loadRemainPay()

        // The month name uses the device's default locale; during March an English locale shows
        // April.
        viewState.showNextMonthBtnTitle(nameNextMonth())
    }

    fun onNextMonthClicked() {
        // Sends the first day of next month as yyyy-MM-dd, formatted with Locale.US, and rolls the
        // year over when called in December. Unlike onCurrentDateClicked, it does no balance
        // check.
        enableTariff(nameNextMonthDateInTheFormatPatternYyyyMmdd())
    }

    fun onCurrentDateClicked() {
        // With balance 50 and remainPay 120 the dialog is shown and nothing is sent; equal values
        // pass.
        if (balance < remainPay) {
            viewState.showNeedMoneyDialog()
            return
        }

        // Sends today's date, the same value used to fetch remainPay.
        enableTariff(nameCurrentMonthDate())
    }

    /**
     * Включить автопродление
     */
    private fun enableTariff(dateValue: String) = presenterScope.launch {
        // Logged before the request, so an attempt is recorded even when the call fails.
        StatHelper.send(
            STAT_NAME_ASK_SERVER,
            StatAttr.create()
                .put(STAT_CAMERA_ID, cameraBilling.cameraIdVc)
                .put(STAT_TARIFF_NAME, cameraBilling.tariffName)
                .put(STAT_ON, dateValue)
        )

        viewState.showLoadingProgress(true)

        // Any exception is mapped by repositoryException before it is reported, logged and toasted
        // when it carries a message. finally hides the progress on both outcomes.
        try {
            billingRepository.changeAutoPayCamera(
                cameraBilling.cameraIdVc,
                1,
                dateValue
            )

            sendEventSuccessResponse(STAT_NAME_ANSWER)
            viewState.toast(R.string.auto_renewal_on)
            viewState.onSuccess()
        } catch (e: Exception) {
            val exception = e.repositoryException()
            sendEventErrorResponse(STAT_NAME_ANSWER, exception)
            logE("Error when on autopay camera billing", exception)
            exception.errorMessageOrNull?.let(viewState::toast)
        } finally {
            viewState.showLoadingProgress(false)
        }
    }

    /**
     * Получить остаток к оплате
     */
    private fun loadRemainPay() = presenterScope.launch {
        viewState.showLoadingProgressRemainPay(true)

        try {
            // Both fields are updated only on success, so a failure keeps the previous values.
            val response = billingRepository.getRemainPay(
                cameraBilling.tariffId,
                cameraBilling.cameraIdVc,
                nameCurrentMonthDate()
            )
            remainPay = response.remainPay
            balance = response.balance
            viewState.showRemainPay(remainPay)
        } catch (e: Exception) {
            // Unlike enableTariff, the raw exception is logged and no statistics event is sent.
            logE("Error when get remain pay", e)
            e.errorMessageOrNull?.let(viewState::toast)
        } finally {
            viewState.showLoadingProgressRemainPay(false)
        }
    }

    /**
     * Получить название следующего месяца
     */
    private fun nameNextMonth(): String =
        Calendar.getInstance()
            .apply { add(Calendar.MONTH, 1) }
            .let { SimpleDateFormat("MMMM", Locale.getDefault()).format(it.time) }

    /**
     * Получить форматированную дату первого числа следующего месяца
     */
    private fun nameNextMonthDateInTheFormatPatternYyyyMmdd(): String =
        Calendar.getInstance()
            .apply { add(Calendar.MONTH, 1) }
            .let { SimpleDateFormat("yyyy-MM", Locale.US).format(it.time) + "-01" }

    /**
     * Получить форматированную текущую дату
     */
    private fun nameCurrentMonthDate(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /**
     * Holds the statistics event names and attribute keys passed to StatHelper and the
     * response-event helpers.
     */
    private companion object {
        private const val STAT_NAME = "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0442\u0430\u0440\u0438\u0444\u0430\u043c\u0438. \u0410\u0432\u0442\u043e\u043f\u0440\u043e\u0434\u043b\u0435\u043d\u0438\u0435. \u0424\u043e\u0440\u043c\u0430"
        private const val STAT_NAME_ASK_SERVER = "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0442\u0430\u0440\u0438\u0444\u0430\u043c\u0438. \u0410\u0432\u0442\u043e\u043f\u0440\u043e\u0434\u043b\u0435\u043d\u0438\u0435. \u0417\u0430\u043f\u0440\u043e\u0441 \u043d\u0430 \u0431\u044d\u043a"
        private const val STAT_NAME_ANSWER = "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u0442\u0430\u0440\u0438\u0444\u0430\u043c\u0438. \u0410\u0432\u0442\u043e\u043f\u0440\u043e\u0434\u043b\u0435\u043d\u0438\u0435. \u041e\u0442\u0432\u0435\u0442"
        private const val STAT_CAMERA_ID = "ID \u043a\u0430\u043c\u0435\u0440\u044b"
        private const val STAT_TARIFF_NAME = "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0442\u0430\u0440\u0438\u0444\u0430"
        private const val STAT_ON = "\u041a\u043e\u0433\u0434\u0430 \u0432\u043e\u0437\u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c"
    }
}
