/*
 * View contract for the bill request screen; @Skip drops any command sent while no view is
 * attached.
 */
package info.zalvirex.app_common.presentation.main.payment.bill

import info.zalvirex.app_common.presentation.common.IView
import info.zalvirex.app_domain.feedback.Requisites
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IRequestBillView : IView {

	fun setRequisites(requisites: Requisites)

	fun finishWithSuccess()
}
