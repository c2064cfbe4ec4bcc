/*
 * Supplies the Moxy view state for the live camera presenter, creating a fresh ILiveCameraView
 * state each time.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LiveCameraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ILiveCameraView$$State`()
    }
}
