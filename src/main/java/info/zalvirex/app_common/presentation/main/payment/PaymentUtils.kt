/*
 * Starts an account top-up and later checks whether it was paid, reporting only through
 * caller-supplied callbacks. initPay sends a PayBilling request in a coroutine on the caller's
 * scope, and showProgress is switched on before it and off in every outcome. getStatusByUrl reads
 * the orderId query parameter from the return URL and hands it to getStatusByOrderId, which asks
 * the billing repository whether that order was paid.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.net.Uri
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.logging.Log
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.PayBilling
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.user.IUserRepository
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Вспомогательные функции в процессе пополнения счета.
 */
class PaymentUtils @Inject constructor(
    private val userRepository: IUserRepository,
    private val billingRepository: IBillingRepository
) {
    /**
     * Начать процесс пополнение счета.
     */
    fun initPay(
        scope: CoroutineScope,
        email: String?,
        money: Float = MIN_PAY_SUN,
        phone: String,
        cardId: String? = null,
        isAutoPayAgree: Boolean,
        showProgress: (Boolean) -> Unit,
        showMessage: (String) -> Unit,
        requestPayment: (PayBillingResult) -> Unit,
        requestErrorMessage: ((String) -> Unit)? = null
    ) {
        // The email is saved before the request is launched, so it is kept even if the payment
        // later fails.
        if (!email.isNullOrBlank()) userRepository.saveEmail(email)

        showProgress.invoke(true)

        scope.launch {
            try {
                val params = PayBilling(
                    money = money,
                    phone = phone,
                    email = email,
                    isAutoPayAgree = isAutoPayAgree,
                    returnUrl = REDIRECT_URL,
                    bindingId = cardId
                )

                val result = billingRepository.doPay(params)
                // A zero or positive result code counts as success; for example -1 shows
                // result.message instead of opening the payment.
                if (result.result >= 0) {
                    requestPayment.invoke(result)
                } else {
                    showMessage(result.message)
                }
            } catch (error: Exception) {
                Log.e(this.javaClass.simpleName, "Error when pay", error)
                // Errors with no extractable message are only logged, so the user sees nothing,
                // though progress is still cleared in finally.
                error.getErrorMessageOrNull()?.let {
                    requestErrorMessage?.invoke(it)
                    showMessage.invoke(it)
                }
            } finally {
                showProgress.invoke(false)
            }
        }
    }

    /**
     * Получение статуса платежа.
     * @param redirectUrl адрес возврата, содержащий номер транзакции.
     * @param onResult результат проверки успешности оплаты.
     * @param onComplete обсервер завершения процесса получения статуса платежа.
     */
    fun getStatusByUrl(
        scope: CoroutineScope,
        redirectUrl: String,
        onResult: (Boolean) -> Unit,
        onComplete: (() -> Unit)? = null,
        requestErrorMessage: ((String) -> Unit)? = null
    ) {
        try {
            val orderId = Uri.parse(redirectUrl).getQueryParameter(KEY_ORDER_ID) ?: return
            getStatusByOrderId(scope, orderId, onResult, onComplete, requestErrorMessage)
        } catch (error: Exception) {
            error.getErrorMessageOrNull()?.let {
                requestErrorMessage?.invoke(it)
            }
            // Parse failures still report completion, matching the finally in getStatusByOrderId,
            // so the caller always learns the check ended unless orderId was absent.
            onComplete?.invoke()
            error.printStackTrace()
        }
    }

    /**
     * Получение статуса платежа по номеру транзакции.
     * @param orderId транзакций для получение статуса платежа.
     * @param onResult результат проверки успешности оплаты.
     * @param onComplete обсервер завершения процесса получения статуса платежа.
     */
    private fun getStatusByOrderId(
        scope: CoroutineScope,
        orderId: String,
        onResult: (Boolean) -> Unit,
        onComplete: (() -> Unit)?,
        requestErrorMessage: ((String) -> Unit)?
    ): Job = scope.launch {
        try {
            val isPaid = billingRepository.isPaidSuccessfully(orderId)
            // onResult runs only when the repository call succeeds; failures reach the caller only
            // through requestErrorMessage, and only when a message exists.
            onResult.invoke(isPaid)
        } catch (error: Exception) {
            error.getErrorMessageOrNull()?.let {
                requestErrorMessage?.invoke(it)
            }
        } finally {
            onComplete?.invoke()
        }
    }

    companion object {

        /**
         * Sent as returnUrl in every PayBilling request.
         */
        const val REDIRECT_URL = "https://redirect.example"
        private const val KEY_ORDER_ID = "orderId"
        /**
         * Default amount for initPay when the caller passes none.
         */
        private const val MIN_PAY_SUN = 1F
        /**
         * Created on first use and shared with the list item views; "d MMMM" gives the day number
         * and full month name in the default locale.
         */
        internal val DATE_PAYMENT_FORMATTER by lazy { SimpleDateFormat("d MMMM") }
    }
}
