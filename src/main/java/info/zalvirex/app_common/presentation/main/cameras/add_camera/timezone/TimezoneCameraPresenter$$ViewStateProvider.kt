/*
 * Gives Moxy a new ITimezoneCameraView$$State on each request for the timezone presenter's view
 * state.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TimezoneCameraPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITimezoneCameraView$$State`()
}
