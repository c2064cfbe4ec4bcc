/*
 * Loads the stored requisites when the first view attaches and pushes them to the view on every
 * attach. Saving goes through the repository, then the presenter asks the view to navigate.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_domain.feedback.IFeedBackRepository
import info.zalvirex.app_domain.feedback.Requisites

import javax.inject.Inject

import kotlinx.coroutines.Job

import moxy.InjectViewState

@InjectViewState
class RequisitesPresenter @Inject constructor(private val feedbackRepository: IFeedBackRepository) :
    ABasePresenter<IRequisitesView>() {
    var requisites: Requisites? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        requisites = feedbackRepository.getRequisites()
    }

    override fun attachView(view: IRequisitesView) {
        super.attachView(view)
        // super.attachView runs onFirstViewAttach on the first attach, so requisites is set before
        // this line; the !! throws if the repository returned null.
        viewState.setRequisites(requisites!!)
    }

    /**
     * moveToChoicePaymentFragment is called only after setRequisites returns.
     */
    fun onAddedRequisites(requisites: Requisites): Job = doWithLoader {
        feedbackRepository.setRequisites(requisites)
        viewState.moveToChoicePaymentFragment()
    }
}
