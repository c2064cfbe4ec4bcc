/*
 * Gives Moxy a new `ILivePlayerView$$State` as the view state each time getViewState is called.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LivePlayerPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ILivePlayerView$$State`()
}
