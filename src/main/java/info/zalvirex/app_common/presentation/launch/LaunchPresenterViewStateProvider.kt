/*
 * Creates a new ILaunchView$$State each time Moxy asks this provider for a view state.
 */
package info.zalvirex.app_common.presentation.launch

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LaunchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ILaunchView$$State`()
}
