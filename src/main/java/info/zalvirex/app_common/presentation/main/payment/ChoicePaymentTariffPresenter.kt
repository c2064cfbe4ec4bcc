/*
 * Keeps the requisites for the tariff payment screen. When the next button is pressed, non-blank
 * requisites are sent to the feedback repository under the default domain, and then the view moves
 * to the main flow.
 */
package info.zalvirex.app_common.presentation.main.payment

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_domain.feedback.IFeedBackRepository
import info.zalvirex.app_domain.feedback.Requisites

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class ChoicePaymentTariffPresenter  @Inject constructor(
    private val feedBackRepository: IFeedBackRepository,
    private val appConfiguration  : AppConfiguration
): ABasePresenter<IChoicePayment>() {
    /**
     * Public and settable; while it is null, the next button does nothing.
     */
    var requisites: Requisites? = null

    fun onNextButtonClicked() = doWithLoader {
        requisites?.let { requisites2 ->
            if (requisites2.isNotBlank()){
                /**
                 * Отправка заполненных реквизитов
                 */
                feedBackRepository.sendRequisites(appConfiguration.defaultDomain, requisites2)
                // Runs only after sendRequisites returns, so an exception there skips navigation.
                viewState.moveToMainFlow(requisites2)
            }

        }
    }


}
