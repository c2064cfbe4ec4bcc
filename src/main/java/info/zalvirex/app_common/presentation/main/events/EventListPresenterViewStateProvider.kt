/*
 * Gives Moxy a new IEventListView$$State to hold EventListPresenter's view commands.
 */
package info.zalvirex.app_common.presentation.main.events

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EventListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IEventListView$$State`()
}
