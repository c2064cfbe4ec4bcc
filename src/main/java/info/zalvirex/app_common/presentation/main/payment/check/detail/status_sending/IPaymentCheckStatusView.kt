/*
 * Contract for the check-status screen, adding the opening of a stored check to the inherited
 * messaging calls; SkipStrategy makes each call one-shot, never replayed.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending

import android.net.Uri

import info.zalvirex.app_common.presentation.common.IView

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface IPaymentCheckStatusView : IView {

    fun openPaymentCheck(filePath: String, fileUri: Uri?)
}
