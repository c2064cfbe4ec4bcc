/*
 * Loads the balance and the saved cards in separate coroutines and keeps both in fields. The info
 * title is rebuilt from those fields whenever either load finishes or the card choice changes.
 * Every payment first passes through sumToPay. The card path then asks for an e-mail and hands
 * over to PaymentUtils. The Google Pay path keeps a PayServiceModule so that the activity result
 * can be forwarded back to it. Demo accounts skip all billing calls.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.billing.Balance
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.CameraTariff
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.PaymentCard
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase
import info.zalvirex.app_domain.payment.CardPayItem
import info.zalvirex.app_domain.user.IUserRepository
import info.zalvirex.pay.PayManager
import info.zalvirex.pay.PayServiceModule
import info.zalvirex.pay.Promise
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

/**
 * Presenter of the Payments tab: balance with the recommended sum and its detail, saved cards,
 * top-up by card (saved card or payment page) or by Google Pay, checks list and bill request.
 */
@InjectViewState
class PaymentPresenter @Inject constructor(
    private val userRepository: IUserRepository,
    private val billingRepository: IBillingRepository,
    private val paymentUtils: PaymentUtils,
    private val getPayCardsByLoginUseCase: GetPayCardsByLoginUseCase
) : ABasePresenter<IPaymentView>() {

    /**
     * Saved card to charge; null when paying with a new card.
     */
    var chosenCard: PaymentCard? = null
    /**
     * True when paying through the payment page rather than a saved card; set by the card load and
     * by the card clicks.
     */
    var useNewCard = true
    /**
     * Items shown in the card list; the card clicks rewrite their isChecked flags in place.
     */
    private var cards: List<CardPayItem> = emptyList()

    /**
     * Sum typed by the user; 0 means the recommended sum is paid.
     */
    private var sumPay = 0f
    private var balance: Balance? = null
    /**
     * Nearest paid-period end among the cameras; null in demo mode or when no camera has one, and
     * the title then shows the current date.
     */
    private var dateDebit: Date? = null
    /**
     * Starts collapsed; each tap on the recommended sum flips it.
     */
    private var detailExpanded = false

    /**
     * Kept between the Google Pay request and its activity result.
     */
    private var payServiceModule: PayServiceModule? = null

    /**
     * The two loads run independently. showInfoTitle does nothing until a balance exists, so the
     * cards may finish first.
     */
    fun onRefresh() {
        loadBalance()
        loadPayCards()
    }

    private fun loadBalance() {
        // Demo accounts have no billing: the view supplies a sample balance instead.
        if (userRepository.isDemoModeEnabled()) {
            viewState.performBalance()
            viewState.showLoadingProgress(false)
            return
        }
        viewState.showBalanceLoadingProgress(true)
        presenterScope.launch {
            try {
                // A null balance becomes an exception, so it ends in the catch block like a failed
                // request.
                val loaded = billingRepository.getBalance() ?: throw IllegalStateException("Balance undefined")
                val cameras = billingRepository.getCameraBillingList()
                // The next debit is the nearest end of a paid period among the cameras.
                dateDebit = cameras.mapNotNull { it.dateEndPeriod }.minOrNull()
                showBalance(loaded, detailOf(loaded, cameras))
            } catch (e: Exception) {
                logE("Error when load balance", e)
                e.getErrorMessageOrNull()?.let { viewState.toast(it) }
            } finally {
                viewState.showBalanceLoadingProgress(false)
                // The screen-wide loader ends once the balance attempt is over, whether it
                // succeeded or not.
                viewState.showLoadingProgress(false)
            }
        }
    }

    /**
     * Pairs every tariff of the next month with the billing of its camera.
     */
    private fun detailOf(balance: Balance, cameras: List<CameraBilling>): List<Pair<CameraTariff, CameraBilling>> =
        balance.nextMonthPay.orEmpty().mapNotNull { tariff ->
            cameras.firstOrNull { it.cameraIdVc.toString() == tariff.vcCameraId }?.let { tariff to it }
        }

    /**
     * Called back by the view's performBalance with the demo balance.
     */
    fun onPerformBalance(balance: Balance) {
        // The demo balance has no camera periods, so an earlier debit date must not linger.
        dateDebit = null
        showBalance(balance, emptyList())
    }

    private fun showBalance(balance: Balance, detail: List<Pair<CameraTariff, CameraBilling>>) {
        this.balance = balance
        viewState.showBalanceInfo(
            balance.recommendedPay ?: 0f,
            balance.totalRecommendedPay,
            balance.balance ?: 0f
        )
        viewState.setDetailInfo(detail)
        showInfoTitle()
    }

    private fun showInfoTitle() {
        // Returns while no balance has loaded; the card load may get here first, and the balance
        // load repeats the call later.
        val balance = balance ?: return
        // The card is looked up in the list by the chosen card's id. It is null for a new card, or
        // when the id is not in the list.
        viewState.showInfoTitle(
            dateDebit ?: Date(),
            if (useNewCard) null else cards.firstOrNull { it.card.id == chosenCard?.id },
            balance.totalRecommendedPay,
            balance.balance ?: 0f
        )
    }

    private fun loadPayCards() {
        if (userRepository.isDemoModeEnabled()) {
            viewState.showCards(emptyList())
            return
        }
        viewState.showCardsLoadingProgress(true)
        presenterScope.launch {
            try {
                val login = currentLogin()
                val result = getPayCardsByLoginUseCase(login)
                cards = result.cards
                // The saved choice becomes null when its id is no longer among the cards.
                chosenCard = result.cards.firstOrNull { it.card.id == result.chosenCardId }?.card
                useNewCard = result.useNewCard
                viewState.showCards(cards)
                viewState.checkNewCard(useNewCard)
                showInfoTitle()
            } catch (e: Exception) {
                // Any failure is only logged, and the previous cards stay; this includes
                // currentLogin throwing for a missing user.
                logE("Error when load cards", e)
            } finally {
                viewState.showCardsLoadingProgress(false)
            }
        }
    }

    private fun currentLogin(): String = userRepository.getCurrentUser()?.login
        ?: throw NullPointerException("Current user could not be null")

    fun onSumPayChanged(sum: Float) {
        // Not checked here: sumToPay treats 0 or a negative value as "use the recommended sum".
        sumPay = sum
    }

    fun onRecommendedPayClicked() {
        detailExpanded = !detailExpanded
        viewState.expandDetailPayments(detailExpanded)
    }

    fun onCardClicked(item: CardPayItem) {
        chosenCard = item.card
        useNewCard = false
        // Exactly one item ends up checked: the one with the tapped card's id.
        cards.forEach { it.isChecked = it.card.id == item.card.id }
        // The choice is kept per login, so the same card is preselected next time.
        userRepository.getCurrentUser()?.login?.let { billingRepository.saveChooseCardId(item.card.id, it) }
        viewState.checkNewCard(false)
        showInfoTitle()
    }

    fun onChoseNewCardClicked() {
        chosenCard = null
        useNewCard = true
        cards.forEach { it.isChecked = false }
        viewState.checkNewCard(true)
        showInfoTitle()
    }

    fun onCardsSettingsClicked() {
        viewState.launchPaymentCardListScreen()
    }

    fun onBalanceDetalizationClicked() {
        viewState.launchPaymentCheckListScreen()
    }

    fun onRequestBillClicked() {
        viewState.launchRequestBillScreen()
    }

    /**
     * The typed sum, or the recommended one when nothing was typed, rounded to kopecks; null (with
     * a message) when there is nothing to pay.
     */
    private fun sumToPay(): Float? {
        val sum = if (sumPay > 0f) sumPay else balance?.recommendedPay ?: 0f
        // Example: with nothing typed and a recommended sum of 99.996, the value becomes 9999.6
        // and rounds to 10000, so 100.0 is paid. A recommended sum of 0.004 rounds to 0, and only
        // the toast appears.
        val rounded = ((sum.toDouble() * 100.0).roundToInt() / 100.0).toFloat()
        if (rounded <= 0f) {
            viewState.toast(R.string.payment_enter_sum)
            return null
        }
        return rounded
    }

    fun onPayWithCardClicked() {
        // The sum is checked before the e-mail is asked for, and onEmailEntered checks it again
        // because the typed sum may change in between.
        sumToPay() ?: return
        viewState.showInputEmailDialog(userRepository.getEmail())
    }

    fun onEmailEntered(context: Context, email: String) {
        val sum = sumToPay() ?: return
        // Same rule as the tariff payment: with switching off autopay is always agreed, a new
        // card always renews, a saved card renews only if its own flag is set.
        val isAutoRenewal = if (context.resources.getBoolean(R.bool.enableAutoPaymentSwitching)) {
            if (useNewCard) true else chosenCard?.isAutoRenewal ?: false
        } else {
            true
        }
        // A saved card is charged at once; without one the payment page is opened.
        val cardId = if (useNewCard) null else chosenCard?.id
        // The three lambdas receive the progress state, an error message to toast, and the payment
        // outcome.
        paymentUtils.initPay(
            presenterScope,
            email,
            sum,
            userRepository.getCurrentUser()?.login.orEmpty(),
            cardId?.toString(),
            isAutoRenewal,
            { viewState.showPayLoadingProgress(it) },
            { viewState.toast(it) },
            {
                // Without a saved card, the view gets the outcome as it is. With a saved card, a
                // result of 1 counts as paid, and any other value shows the returned message.
                if (cardId == null) {
                    viewState.onPayInquiring(it)
                } else if (it.result == 1) {
                    viewState.showStatusPaymentDialog(R.string.payment_successfull) { onRefresh() }
                } else {
                    viewState.showStatusPaymentDialog(it.message) { onRefresh() }
                }
            }
        )
    }

    /**
     * The payment page is closed: its redirect address tells the order whose status is checked.
     */
    fun onSuccessPay(targetUrl: String?) {
        // Null means the page closed before the redirect, so there is no order to check and
        // nothing is shown.
        if (targetUrl == null) return
        // Both an unpaid order and a failed check end in the error dialog; every dialog here
        // reloads the data.
        paymentUtils.getStatusByUrl(
            presenterScope,
            targetUrl,
            { paid ->
                viewState.showStatusPaymentDialog(
                    if (paid) R.string.payment_successfull else R.string.payment_error
                ) { onRefresh() }
            },
            null,
            { viewState.showStatusPaymentDialog(R.string.payment_error) { onRefresh() } }
        )
    }

    /**
     * Google Pay: readiness check, then the payment sheet; its token is sent to the billing.
     */
    fun onPayWithGoogleClicked(context: Context) {
        val sum = sumToPay() ?: return
        // A fresh module is built on every tap; a context that is not an Activity is passed as
        // null.
        val module = PayServiceModule(
            context as? Activity,
            PayManager(
                context,
                context.getString(R.string.google_pay_merchant_id),
                context.getString(R.string.app_name)
            )
        )
        // Kept so that onActivityResult reaches the module that opened the payment sheet; a later
        // tap replaces it. Before the first tap, onActivityResult does nothing.
        payServiceModule = module
        viewState.showPayLoadingProgress(true)
        // The sheet opens only after the readiness check resolves. The loader shown just before is
        // hidden on every failure branch, or at the end of payWithGoogle.
        module.isReadyToPayRequest(promise(
            onResolve = {
                module.runPayRequest(
                    hashMapOf("currencyCode" to CURRENCY, "totalPrice" to formatSum(sum)),
                    promise(
                        onResolve = { data ->
                            val token = (data as? Map<*, *>)?.get("token") as? String
                            if (token == null) {
                                viewState.showPayLoadingProgress(false)
                                viewState.showStatusPaymentDialog(R.string.payment_error) {}
                            } else {
                                payWithGoogle(sum, token)
                            }
                        },
                        onReject = { error ->
                            viewState.showPayLoadingProgress(false)
                            // Closing the sheet is the user's choice, not an error.
                            if (error !is CancellationException) {
                                logE("Google Pay failed", error)
                                viewState.showStatusPaymentDialog(R.string.payment_error) {}
                            }
                        }
                    )
                )
            },
            onReject = { error ->
                logE("Google Pay is not ready", error)
                viewState.showPayLoadingProgress(false)
                viewState.toast(R.string.google_pay_unavailable)
            }
        ))
    }

    /**
     * Unlike the dialogs for a missing token or a failed sheet, these status dialogs reload the
     * data.
     */
    private fun payWithGoogle(sum: Float, token: String) {
        presenterScope.launch {
            try {
                val result = billingRepository.payWithGoogle(formatSum(sum), token)
                // The billing answers with a string code, which is compared with
                // GOOGLE_PAY_SUCCESS.
                if (result.result == GOOGLE_PAY_SUCCESS) {
                    viewState.showStatusPaymentDialog(R.string.payment_successfull) { onRefresh() }
                } else {
                    viewState.showStatusPaymentDialog(result.message) { onRefresh() }
                }
            } catch (e: Exception) {
                logE("Error when pay with Google Pay", e)
                val message = e.getErrorMessageOrNull()
                // The message from the error is preferred, and the generic payment error text is
                // the fallback.
                if (message != null) viewState.showStatusPaymentDialog(message) { onRefresh() }
                else viewState.showStatusPaymentDialog(R.string.payment_error) { onRefresh() }
            } finally {
                viewState.showPayLoadingProgress(false)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        payServiceModule?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Locale.US keeps a decimal point whatever the device language, so 1500.5 becomes "1500.50".
     */
    private fun formatSum(sum: Float) = String.format(Locale.US, "%.2f", sum)

    /**
     * Adapts the module's callback interface to two lambdas. A rejection carrying only a code and
     * a message becomes a plain Exception with that message. So only a rejection carrying a
     * throwable can arrive as a CancellationException and be kept quiet.
     */
    private fun promise(onResolve: (Any?) -> Unit, onReject: (Throwable) -> Unit) = object : Promise {
        override fun resolve(value: Any?) = onResolve(value)
        override fun reject(code: String, message: String) = onReject(Exception(message))
        override fun reject(code: String, message: String, e: Throwable) = onReject(e)
        override fun reject(code: String, e: Throwable) = onReject(e)
        override fun reject(reason: Throwable) = onReject(reason)
    }

    companion object {
        private const val CURRENCY = "RUB"
        private const val GOOGLE_PAY_SUCCESS = "1"
    }
}
