/*
 * Gives Moxy a new ITariffListView$$State to hold commands for TariffListPresenter's view.
 */
package info.zalvirex.app_common.presentation.tariff.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TariffListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITariffListView$$State`()
}
