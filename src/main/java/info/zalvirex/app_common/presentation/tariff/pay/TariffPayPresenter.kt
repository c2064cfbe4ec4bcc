/*
 * Runs the tariff payment screen for one camera. Each view attach shows paySum, loads the current
 * user's saved cards (cached in cards) and shows the bill request option only when requisites are
 * non-blank. An entered email starts paymentUtils.initPay, using the card choice and auto-renewal
 * state the view set. A paid saved card, or a web payment whose status is true, leads to
 * changeTariff. That asks billing to switch the tariff and throws inside withRetry while a sum is
 * still owed. cameraBilling must be set before the first attach, and results end in a status
 * dialog and a push of cameraBilling to publishSubjectCameraBilling.
 */
package info.zalvirex.app_common.presentation.tariff.pay

import android.content.Context
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ASupportPresenter
import info.zalvirex.app_common.presentation.main.payment.PaymentUtils
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_data.extensions.withRetry
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.PaymentCard
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase
import info.zalvirex.app_domain.feedback.IFeedBackRepository
import info.zalvirex.app_domain.payment.CardPayItem
import info.zalvirex.app_domain.user.IUserRepository
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class TariffPayPresenter @Inject constructor(
    private val userRepository: IUserRepository,
    private val billingRepository: IBillingRepository,
    feedBackRepository: IFeedBackRepository,
    appConfiguration: AppConfiguration,
    @Named("NAMED_SUBJECT_CAMERA_BILLING") var publishSubjectCameraBilling: PublishSubject<CameraBilling>,
    private val paymentUtils: PaymentUtils,
    private val getPayCardsUseCase: GetPayCardsByLoginUseCase
) : ASupportPresenter<ITariffPayView>(feedBackRepository, appConfiguration) {


    /**
     * Must be assigned before onFirstViewAttach, which reads cameraIdVc; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraBilling: CameraBilling
    var tariff: TariffBilling? = null
    var paySum: Float = 0f
        set(value) {
            field = value
        }
    var chosenCard: PaymentCard? = null
    var isAutoPayAgree = true
    /**
     * Once non-empty, loadPayCards reuses this list on later attaches instead of reloading.
     */
    var cards: MutableList<CardPayItem> = mutableListOf()
    /**
     * When true, onEmailEntered sends no card id and takes auto-renewal from isAutoPayAgree.
     */
    var useNewCard = true

    /**
     * Counts changeTariff attempts that still found a sum owed, over the presenter's whole
     * lifetime; it is only ever incremented.
     */
    private var countRepeatChangeTariff: Int = 0
    private val maxCountRepeatChangeTariff: Int = 3

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        StatHelper.send("Оплата тарифа. Форма",
            StatAttr.create().put("ID камеры", cameraBilling.cameraIdVc)
                .put("ID тарифа", tariff?.id)
                .put("Сумма", paySum)
        )
    }

    override fun attachView(view: ITariffPayView) {
        super.attachView(view)
        // attachView runs on every attach, so the sum, cards and bill option are re-shown each
        // time.
        viewState.bind(paySum)
        loadPayCards()
        loadRequisites()
    }

    fun onPayWithCardClicked() {
        StatHelper.send("Оплата тарифа. Форма. Оплатить с карты")
        viewState.showInputEmailDialog(userRepository.getEmail())
    }

    fun onCardsSettingsClicked() {
        viewState.launchPaymentCardListScreen()
    }

    fun isAutoPayAgreeChanged(checked: Boolean) {
        isAutoPayAgree = checked
    }

    fun onChoseNewCardClicked() {
        StatHelper.send("Оплата тарифа. Форма. Выбор карты. Новая карта")
        chosenCard = null
        useNewCard = true
    }

    fun onCardClicked(item: CardPayItem) {
        chosenCard = item.card
    }

    private fun loadPayCards() {
        if (cards.size > 0) {
            viewState.showCards(cards)
            viewState.showCardsLoadingProgress(false)
            return
        }
        presenterScope.launch {
            try {
                // A missing user or login throws here; the catch below logs it, cards stay empty
                // and the progress is still hidden.
                val currentUser = userRepository.getCurrentUser()
                    ?: throw NullPointerException("Current user could not be null")
                val loginCurrentUser: String = currentUser.login
                    ?: throw NullPointerException("The user must have a login")
                val payUserCardDataItem = getPayCardsUseCase.invoke(loginCurrentUser)
                cards = payUserCardDataItem.cards.toMutableList()
                // Picks the card whose id equals chosenCardId; a null id or no match leaves
                // chosenCard null.
                chosenCard = payUserCardDataItem.cards.firstOrNull {
                    val chosenCardId = payUserCardDataItem.chosenCardId
                    chosenCardId != null && chosenCardId == it.card.id
                }?.card
                useNewCard = payUserCardDataItem.useNewCard

                viewState.showCards(cards)
            } catch (e: Exception) {
                logE("Error when load cards", e)
            } finally {
                // Runs on both success and failure, so the loading indicator never stays visible.
                viewState.showCardsLoadingProgress(false)
            }
        }
    }

    fun onEmailEntered(context: Context, email: String) {
        StatHelper.send(
            "Оплата тарифа. Форма. Оплатить с карты. Ввод email для отправки чека",
            StatAttr.create().put("ID камеры", cameraBilling.cameraIdVc)
                .put("ID тарифа", tariff?.id)
        )

        // Rounds to two decimals for logging and payment, e.g. 12.3456 becomes 1234.56, then 1235,
        // then 12.35.
        val sumPayToLog = ((paySum.toDouble() * 100.0).roundToInt() / 100.0).toFloat()
        // When the switch is disabled by resources, auto-renewal is always on. Otherwise a new
        // card renews as its auto-pay switch says, and a saved card renews only if its own flag is set.
        val isAutoRenewal: Boolean = if (context.resources.getBoolean(R.bool.enableAutoPaymentSwitching)) {
            if (useNewCard) isAutoPayAgree else (chosenCard?.isAutoRenewal ?: false)
        } else {
            true
        }
        // A card id is sent only on the saved-card path; if useNewCard is false but no card is
        // chosen, this is also null and the new-card branch runs.
        val idChosenCardToLog = if (useNewCard) null else chosenCard?.id

        paymentUtils.initPay(
            presenterScope,
            email,
            sumPayToLog,
            "8900000000",
            idChosenCardToLog?.toString(),
            isAutoRenewal,
            {
                viewState.showLoadingProgress(it)
            },
            {
                viewState.toast(it)
            },
            {
                // A non-null id means the saved card was charged directly: result 1 goes on to
                // changeTariff, and any other result shows the returned message and notifies
                // subscribers.
                if (idChosenCardToLog != null) {
                    if (it.result == 1) {
                        changeTariff()
                    } else {
                        StatHelper.send("Оплата тарифа. Форма. Оплатить с привязанной карты. Результат оплаты")
                        viewState.showStatusPaymentDialog(it.message, {
                            viewState.close()
                        })
                        publishSubjectCameraBilling.onNext(cameraBilling)
                    }
                } else {
                    // New-card path: the response goes to the view through onPayInquiring rather
                    // than being treated as a finished payment.
                    StatHelper.send("Оплата тарифа. WEBVIEW. Начало оплаты",
                        StatAttr.create().put("ID камеры", cameraBilling.cameraIdVc)
                            .put("ID тарифа", tariff?.id)
                            .put("Почта", email)
                            .put("Автопродление", isAutoRenewal)
                            .put("Сумма", sumPayToLog)

                    )
                    viewState.onPayInquiring(it)
                }
            }
        )
    }

    fun onCallingSupportClicked() {
        StatHelper.send(
            "Оплата тарифа. Форма. Вызов службы поддержки",
            StatAttr.create().put("ID камеры", cameraBilling.cameraIdVc)
                .put("ID тарифа", tariff?.id)
        )
    }


    fun onSuccessPay(targetUrl: String?) {
        // With no target URL there is nothing to check, so nothing is shown.
        if (targetUrl == null)
            return

        // The first callback gets a Boolean status, true leading to changeTariff; the last shows a
        // payment error and notifies subscribers only when its dialog callback runs.
        paymentUtils.getStatusByUrl(presenterScope, targetUrl, {
            if (it) {
                changeTariff()
            } else {
                viewState.showStatusPaymentDialog(R.string.payment_error, {
                    viewState.close()
                })
                publishSubjectCameraBilling.onNext(cameraBilling)
            }
        },
            {
                StatHelper.send("Оплата тарифа. WEBVIEW. Результат оплаты")
            }, {
                viewState.showStatusPaymentDialog(R.string.payment_error, {
                    publishSubjectCameraBilling.onNext(cameraBilling)
                    viewState.close()
                })
            }
        )
    }

    // The billing may not see the payment yet, so a remaining sum triggers a retry
    private fun changeTariff() = doWithLoader {
        // With the counter at 0, the first three owed-sum responses throw and the fourth shows
        // tariff_changing_error. A null response counts as nothing owed and succeeds, and a null
        // tariff sends id -1.
        withRetry(
            block = {
                val response = billingRepository.changeTariff(cameraBilling.cameraIdVc, tariff?.id ?: -1)
                if ((response?.needSumPay ?: 0f) > 0f) {
                    countRepeatChangeTariff++
                    if(countRepeatChangeTariff <= maxCountRepeatChangeTariff)
                        throw RuntimeException("try again")

                    viewState.showStatusPaymentDialog(R.string.tariff_changing_error, {
                        viewState.close()
                    })
                } else {
                    viewState.showStatusPaymentDialog(R.string.payment_successfull, {
                        // Subscribers are told about the camera only inside the dialog callback,
                        // just before the screen closes.
                        publishSubjectCameraBilling.onNext(cameraBilling)
                        viewState.close()
                    })
                }
            }
        )
    }

    fun onRequestBillClicked() {
        viewState.launchRequestBillScreen()
    }

    private fun loadRequisites() {
        // The request-bill option is visible only when non-blank requisites exist.
        viewState.changeRequestBillVisibility(feedBackRepository.getRequisites().isNotBlank())
    }
}
