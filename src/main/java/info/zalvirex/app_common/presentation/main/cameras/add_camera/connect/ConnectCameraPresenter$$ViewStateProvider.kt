/*
 * Hands Moxy a new IConnectCameraView$$State whenever a view state for ConnectCameraPresenter is
 * requested.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConnectCameraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IConnectCameraView$$State`()
    }
}
