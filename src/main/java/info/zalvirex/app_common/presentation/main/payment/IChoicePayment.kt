/*
 * Declares the tariff choice view, adding a move to the main flow that carries the entered
 * requisites.
 */
package info.zalvirex.app_common.presentation.main.payment

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.feedback.Requisites

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IChoicePayment : IView {

    fun moveToMainFlow(requisites: Requisites)


}
