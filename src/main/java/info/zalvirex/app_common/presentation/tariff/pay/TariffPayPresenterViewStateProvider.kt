/*
 * Gives Moxy a new ITariffPayView$$State as the view state for TariffPayPresenter.
 */
package info.zalvirex.app_common.presentation.tariff.pay

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TariffPayPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITariffPayView$$State`()
    }
}
