/*
 * Gives the profile presenter a new IProfileView$$State instance as its view state.
 */
package info.zalvirex.app_common.presentation.main.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IProfileView$$State`()
}
