/*
 * Gives Moxy a new ITariffDetailView$$State instance on every call to getViewState.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TariffDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ITariffDetailView$$State`()
    }
}
