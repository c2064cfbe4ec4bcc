/*
 * Adds two navigation calls to IView for the payment-method screen; @Skip keeps no command for
 * replay.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment

import info.zalvirex.app_common.presentation.common.IView

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IPaymentMethodView : IView {

    fun moveToPaymentMethodCard()

    fun moveToPaymentRequisites()

}
