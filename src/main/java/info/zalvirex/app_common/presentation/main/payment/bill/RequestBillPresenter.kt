/*
 * Presenter for the request-bill screen. It loads saved requisites once and shows them on the
 * view, and on submit it logs them, stores them, sends them and can change a camera's tariff.
 * onFirstViewAttach fills the requisites field before any attachView, and attachView replays the
 * field to each new view. onAddedRequisites always ends with finishWithSuccess unless an earlier
 * call fails.
 */
package info.zalvirex.app_common.presentation.main.payment.bill

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.AppConfiguration
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.feedback.IFeedBackRepository
import info.zalvirex.app_domain.feedback.Requisites
import kotlinx.coroutines.Job
import moxy.InjectViewState
import javax.inject.Inject

@InjectViewState
class RequestBillPresenter @Inject constructor(
    private val feedBackRepository: IFeedBackRepository,
    private val billingRepository: IBillingRepository,
    private val appConfiguration: AppConfiguration
) : ABasePresenter<IRequestBillView>() {

    /**
     * Stays null until the first view attaches, and stays null afterwards if the repository has
     * nothing saved.
     */
    var requisites: Requisites? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        requisites = feedBackRepository.getRequisites()
    }

    override fun attachView(view: IRequestBillView) {
        super.attachView(view)
        // Pushes the loaded requisites to every view that attaches, including one re-attached
        // after recreation. Null requisites send nothing.
        requisites?.let(viewState::setRequisites)
    }

    fun onAddedRequisites(
        requisites: Requisites,
        cameraBilling: CameraBilling?,
        tariff: TariffBilling?
    ): Job = doWithLoader {
        // Logs a statistics event with the INN, account number, BIK, signer name and email, before
        // any check on whether the requisites are complete.
        StatHelper.send(
            "Оплата. Запросить счет", StatAttr.create()
                .put("ИНН организации", requisites.INN)
                .put("Номер расчетного счета", requisites.accountNumber)
                .put("БИК Банка", requisites.BIK)
                .put("ФИО подписанта", requisites.fullName)
                .put("Почта для получения документов", requisites.email)
        )

        // Saving happens before the completeness check, so partly filled requisites are kept for
        // the next visit.
        feedBackRepository.setRequisites(requisites)
        // Incomplete requisites end the flow successfully without sending them to the server and
        // without any tariff change.
        if (!requisites.isFilled()) {
            viewState.finishWithSuccess()
            return@doWithLoader
        }

        feedBackRepository.sendRequisites(appConfiguration.defaultDomain, requisites)

        // The tariff changes only when both camera billing and tariff were passed, and only after
        // the requisites were sent. For example, a null tariff skips this step but still finishes
        // successfully.
        if (cameraBilling != null && tariff != null) {
            billingRepository.changeTariff(
                cameraBilling.cameraIdVc,
                tariff.id
            )
        }

        viewState.finishWithSuccess()
    }
}
