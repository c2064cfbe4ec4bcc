/*
 * Supplies moxy with a new IPaymentCheckListView$$State to serve as the view state of
 * PaymentCheckListPresenter.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentCheckListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return `IPaymentCheckListView$$State`()
    }
}
