/*
 * Gives Moxy a new IAuthView$$State each time AuthFlowPresenter needs a view state.
 */
package info.zalvirex.app_common.presentation.auth.root

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAuthView$$State`()
    }
}
