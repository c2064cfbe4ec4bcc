/*
 * Drives the card step of adding a camera. On first attach it checks for saved cards and sets the
 * button to NEXT or ADD_CARD. NEXT finishes with success, while ADD_CARD asks for an email,
 * prefilled from the user repository, and the entered email starts a payment through PaymentUtils.
 * After the payment page returns, onSuccessPay checks its status by redirect URL and finishes with
 * that result. All coroutines run in presenterScope.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.main.payment.PaymentUtils
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.user.IUserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class CardPresenter @Inject constructor(
    private val userRepository: IUserRepository,
    private val billingRepository: IBillingRepository,
    private val paymentUtils: PaymentUtils
) : ABasePresenter<ICardView>() {

    /**
     * Moxy calls this once per presenter, so the cards are fetched once and not again on every
     * reattach.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupWithCards()
    }

    /**
     * A null serial number skips the description request entirely.
     */
    fun onViewCreated(serialNumber: String?) {
        serialNumber?.let { loadDescription(it) }
    }

    fun onNextClicked(state: CardButtonState) {
        with(viewState) {
            when (state) {
                CardButtonState.NEXT -> finishWithResult(true)
                CardButtonState.ADD_CARD -> showInputEmailDialog(userRepository.getEmail())
            }
        }
    }

    /**
     * Phone and auto-pay consent are fixed here, and progress, error text and the payment request
     * are routed back to the view.
     */
    fun onEmailEntered(email: String) {
        paymentUtils.initPay(
            scope = presenterScope,
            email = email,
            phone = "89000000000",
            isAutoPayAgree = true,
            showProgress = { viewState.showPayLoadingProgress(it) },
            showMessage = { viewState.toast(it) },
            requestPayment = { viewState.onPayInquiring(it) },
        )
    }

    fun onSuccessPay(redirectUrl: String?) {
        // Without a redirect URL nothing is checked and the screen stays open.
        redirectUrl ?: return
        paymentUtils.getStatusByUrl(
            scope = presenterScope,
            redirectUrl = redirectUrl,
            onResult = { viewState.finishWithResult(it) },
            requestErrorMessage = { viewState.toast(it) },
        )
    }

    /**
     * Null and empty card lists both count as no cards; a failed request also falls back to
     * ADD_CARD, and the finally block hides the progress in every case.
     */
    private fun setupWithCards() = presenterScope.launch {
        try {
            viewState.showPayLoadingProgress(true)
            // Without saved cards the user has to add one before going on
            billingRepository.getCards()
                .takeUnless { it.isNullOrEmpty() }
                .apply { viewState.setButtonState(if (this == null) CardButtonState.ADD_CARD else CardButtonState.NEXT) }

        } catch (e: Exception) {
            logE("Error when load cards", e)
            viewState.setButtonState(CardButtonState.ADD_CARD)
        } finally {
            viewState.showPayLoadingProgress(false)
        }
    }

    private fun loadDescription(serialNumber: String) = doWithLoader {
        viewState.setDescription(billingRepository.getTariffDescription(serialNumber))
    }
}
