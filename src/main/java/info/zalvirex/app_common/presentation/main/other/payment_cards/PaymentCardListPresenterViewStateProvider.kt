/*
 * Supplies PaymentCardListPresenter's view state, returning a new IPaymentCardListView$$State on
 * each getViewState call.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentCardListPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return `IPaymentCardListView$$State`()
    }
}
