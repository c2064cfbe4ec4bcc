/*
 * Gives Moxy a fresh `IArchiveCameraView$$State` as the view state for ArchiveCameraPresenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ArchiveCameraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IArchiveCameraView$$State`()
}
