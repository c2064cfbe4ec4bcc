/*
 * Declares the commands RequisitesPresenter sends its screen; under Skip, none are stored for
 * replay.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.feedback.Requisites

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IRequisitesView : IView {
    fun setRequisites(requisites: Requisites)
    fun moveToChoicePaymentFragment()
}
