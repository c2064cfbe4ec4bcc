/*
 * Supplies the presenter with its view state: each call returns a fresh state object that queues
 * the presenter's calls and forwards them to IPaymentCheckStatusView.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StatusCheckPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPaymentCheckStatusView$$State`()
    }
}
