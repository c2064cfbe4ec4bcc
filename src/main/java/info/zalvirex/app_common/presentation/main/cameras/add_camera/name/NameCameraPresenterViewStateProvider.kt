/*
 * Gives Moxy a new INameCameraView$$State instance whenever a view state for NameCameraPresenter
 * is requested.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NameCameraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `INameCameraView$$State`()
    }
}
