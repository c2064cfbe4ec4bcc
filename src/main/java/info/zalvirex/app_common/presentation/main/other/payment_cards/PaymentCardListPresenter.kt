/*
 * Drives the payment card list screen: it loads the user's cards from the billing repository, or
 * one fixed card in demo mode, and passes them to the view. It deletes cards after a confirmation
 * dialog, changes auto-renewal, and starts adding a card through PaymentUtils. The cards list is
 * filled by loadPayCards and edited in place on delete. Demo mode blocks deletion and auto-renewal
 * changes with a toast.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.main.payment.PaymentUtils
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.PaymentCard
import info.zalvirex.app_domain.user.IUserRepository

import javax.inject.Inject

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PaymentCardListPresenter @Inject constructor(
        private val billingRepository: IBillingRepository,
        private val userRepository: IUserRepository,
        private val paymentUtils: PaymentUtils
) : ABasePresenter<IPaymentCardListView>() {

    /**
     * First set by loadPayCards, which onFirstViewAttach calls; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cards: MutableList<PaymentCard>

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        StatHelper.send("Карты для оплаты. Форма")

        viewState.showLoadingProgress(true)
        loadPayCards()
    }

    private fun loadPayCards() {
        if (userRepository.isDemoModeEnabled()) {
            viewState.showLoadingProgress(false)
            // Demo mode skips the repository and shows one fixed card, turning the progress off
            // directly because no doWithLoader call runs here.
            cards = mutableListOf(PaymentCard(0, "123456XXXXXX7890", "2021-02-28T00:00:00+07:00", 1))
            viewState.setData(cards)
            return
        }
        doWithLoader {
            // A null result from getCards becomes an empty list, so the view always receives a
            // list.
            cards = billingRepository.getCards()?.toMutableList() ?: mutableListOf()
            viewState.setData(cards)
        }
    }

    fun onDeleteClicked(item: PaymentCard) {
        // Deletion runs only from the dialog's confirm callback.
        viewState.showConfirmDialogDeleteCard {
            deleteCard(item)
        }
    }

    private fun deleteCard(item: PaymentCard) {
        if (userRepository.isDemoModeEnabled()) {
            viewState.toast(R.string.disabled_in_demo_mode)
            return
        }

        StatHelper.send("Карты для оплаты. Удаление карты", StatAttr.create()
                .put("ID карты", item.id))

        doWithLoader {
            val deleted = billingRepository.deleteCard(item.id)
            // The local list changes only when the repository reports success; the view is cleared
            // and then refilled with the shortened list.
            if (deleted) {
                cards.remove(item)
                viewState.clearData()
                viewState.setData(cards)
            }
        }
    }

    fun onAutoRenewalSwitchCheckedChanged(item: PaymentCard, isChecked: Boolean) {
        if (userRepository.isDemoModeEnabled()) {
            viewState.toast(R.string.disabled_in_demo_mode)
            return
        }

        // The flag is written to the item before the request because changeAutoPayCard receives
        // the item itself, and the toast reads isAutoRenewal from it afterwards.
        item.autoRenewal = if (isChecked) 1 else 0
        doWithLoader {
            val changed = billingRepository.changeAutoPayCard(item)
            if (changed) {
                viewState.toast(if (item.isAutoRenewal) R.string.auto_renewal_on
                else R.string.auto_renewal_off)
            } else {
                // A false result is turned into an exception thrown out of the doWithLoader block.
                throw Exception()
            }
        }
    }

    fun onRefresh() {
        loadPayCards()
    }

    fun isDemoModeEnabled(): Boolean {
        return userRepository.isDemoModeEnabled()
    }

    fun onAddCardClicked(enableAutoPaymentSwitching: Boolean) {
        StatHelper.send("Карты для оплаты. Добавить новую карту")

        // No email or card id is passed; the callbacks route progress, messages and the payment
        // request to the view.
        paymentUtils.initPay(
                scope = presenterScope,
                email = null,
                cardId = null,
                phone = "89990000000",
                isAutoPayAgree = enableAutoPaymentSwitching,
                showProgress = {
                    viewState.showLoadingProgress(it)
                },
                showMessage = { message ->
                    viewState.toast(message)
                },
                requestPayment = { inquiring ->
                    viewState.onPayInquiring(inquiring)
                }
        )
    }

    fun onSuccessPay(redirectUrl: String?) {
        // Without a redirect URL the payment status is not checked.
        if (redirectUrl == null) return
        paymentUtils.getStatusByUrl(
                scope = presenterScope,
                redirectUrl = redirectUrl,
                onResult = { success ->
                    if (success) {
                        StatHelper.send("Карты для оплаты. Карта добавлена")

                        // viewState is read once, so both calls go to the same view state object.
                        val viewState = viewState
                        viewState.showAddedCardDialog()
                        viewState.refreshCards()
                    }
                },
                requestErrorMessage = { error ->
                    viewState.toast(error)
                }
        )
    }
}
