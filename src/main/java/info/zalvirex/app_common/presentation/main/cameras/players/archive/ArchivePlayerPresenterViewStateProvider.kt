/*
 * Supplies Moxy with a new IArchivePlayerView$$State as the view state for ArchivePlayerPresenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ArchivePlayerPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IArchivePlayerView$$State`()
    }
}
