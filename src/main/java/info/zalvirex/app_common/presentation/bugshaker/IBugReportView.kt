/*
 * View contract for a bug-report form: a presenter fills the name, phone and message fields,
 * toggles the send button and reports success. SkipStrategy drops any command issued while no view
 * is attached.
 */
package info.zalvirex.app_common.presentation.bugshaker

import info.zalvirex.app_common.presentation.common.IView

import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface IBugReportView: IView {
    fun setName(value: String?)
    fun setPhone(phoneNumber: String?, countryCode: String?)
    fun setMessage(value: String?)
    fun setSendButtonEnabled(enable: Boolean)
    fun onSuccess()
}
