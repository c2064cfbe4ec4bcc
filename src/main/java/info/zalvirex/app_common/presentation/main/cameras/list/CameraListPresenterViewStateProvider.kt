/*
 * Supplies a new ICameraListView$$State as the Moxy view state for CameraListPresenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CameraListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICameraListView$$State`()
}
