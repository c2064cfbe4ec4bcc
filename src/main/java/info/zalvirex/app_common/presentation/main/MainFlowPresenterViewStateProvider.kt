/*
 * Supplies the presenter's view state, creating a new IMainView$$State on each request.
 */
package info.zalvirex.app_common.presentation.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IMainView$$State`()
}
