/*
 * Drives a payment-check detail screen: it shows the check, prefills and validates the user's
 * email, and offers to send the check by email or download it. paymentCheck is lateinit and must
 * be set before the first view attaches, because onFirstViewAttach and attachView both read it.
 * email is shared state: attachView fills it from the repository, onEmailChanged overwrites it,
 * and it feeds both the send-button state and the send request. Send and download each run as a
 * coroutine in presenterScope that disables the UI and shows progress while it runs. Their finally
 * blocks restore the UI, with sending allowed only when the email is valid.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail

import android.util.Patterns
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_common.presentation.common.sendEventSuccessResponse
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.PaymentCheck
import info.zalvirex.app_domain.billing.interactor.GetCheckUrlUseCase
import info.zalvirex.app_domain.user.IUserRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PaymentCheckDetailPresenter @Inject constructor(
    private val userRepository: IUserRepository,
    private val billingRepository: IBillingRepository,
    private val getCheckUrlUseCase: GetCheckUrlUseCase
) : ABasePresenter<IPaymentCheckDetailView>() {

    lateinit var paymentCheck: PaymentCheck
    var email: String = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        StatHelper.send("Детализация чека. Форма", StatAttr.create().put("ID чека", paymentCheck.id))
    }

    override fun attachView(view: IPaymentCheckDetailView) {
        super.attachView(view)

        viewState.showPaymentCheckInfo(paymentCheck)
        // A stored email replaces the current value, and if none is stored the existing value is
        // kept, so typed input survives a re-attach unless a saved email exists.
        userRepository.getEmail()?.let { email = it }
        viewState.showUserEmail(email)
        viewState.enableSendBtn(hasValidEmail())
    }

    fun onEmailChanged(newValue: String) {
        email = newValue
        viewState.enableSendBtn(hasValidEmail())
    }

    fun onSendClicked() {
        // The email is saved before the request, so it stays saved even if sending fails.
        userRepository.saveEmail(email)

        viewState.showSendEmailLoadingProgress(true)
        viewState.enableUi(false)
        StatHelper.send("Детализация чека. Отправить чек. Запрос на бэк", StatAttr.create().put("ID чека", paymentCheck.id))

        presenterScope.launch {
            try {
                val response = billingRepository.sendPaymentCheckToEmail(email, paymentCheck.id.toInt())
                sendEventSuccessResponse("Детализация чека. Отправить чек. Ответ", response.message)
                viewState.launchStatusSendingCheckScreen(response.result)
            } catch (e: Exception) {
                val repositoryException = e.repositoryException()
                sendEventErrorResponse("Детализация чека. Отправить чек. Ответ", repositoryException)
                logE("Error when send check to email", repositoryException)
                // Failures still open the status screen, passing 0 as the result.
                viewState.launchStatusSendingCheckScreen(0)
            } finally {
                viewState.showSendEmailLoadingProgress(false)
                viewState.enableUi(true, hasValidEmail())
            }
        }
    }

    fun onDownloadClicked() {
        StatHelper.send("Детализация чека. Сохранить на телефон. Начало", StatAttr.create().put("ID чека", paymentCheck.id))
        getCheckUrl()
    }

    /**
     * Patterns.EMAIL_ADDRESS must match the whole string, so a blank or partial address fails and
     * the send button stays disabled.
     */
    private fun hasValidEmail() = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    private fun getCheckUrl(): Job = presenterScope.launch {
        viewState.enableUi(false)
        viewState.showLoadingProgress(true)
        try {
            val checkUrl = getCheckUrlUseCase(paymentCheck.id.toInt())
            viewState.launchCheckDownload(checkUrl)
        } catch (e: Exception) {
            val repositoryException = e.repositoryException()
            // The toast and the error statistic are sent only when the exception carries a
            // message; otherwise the failure is only logged.
            repositoryException.errorMessageOrNull?.let { errorMessage ->
                StatHelper.send("Детализация чека. Сохранить на телефон. Ошибка при скачивании", StatAttr.create().put("ID чека", paymentCheck.id).put("Сообщение", errorMessage))
                viewState.toast(errorMessage)
            }
            logE("Error when get check url", repositoryException)
        } finally {
            viewState.showLoadingProgress(false)
            viewState.enableUi(true, hasValidEmail())
        }
    }
}
