/*
 * Gives Moxy the IBugReportView$$State instance that BugReportPresenter uses as its viewState.
 */
package info.zalvirex.app_common.presentation.bugshaker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BugReportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IBugReportView$$State`()
}
