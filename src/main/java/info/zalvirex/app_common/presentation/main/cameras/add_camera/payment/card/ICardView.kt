/*
 * Declares the view contract for the card step, on top of ICardPayment.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card

import info.zalvirex.app_common.presentation.main.payment.ICardPayment
import moxy.viewstate.strategy.alias.Skip

/**
 * Skip gives the methods declared here SkipStrategy, matching the commands in the generated state.
 */
@Skip
interface ICardView : ICardPayment {
    fun finishWithResult(isSuccessPay: Boolean)
    fun setButtonState(state: CardButtonState)
    fun setDescription(description: String)
    fun showInputEmailDialog(email: String?)
    fun showPayLoadingProgress(show: Boolean)
}
