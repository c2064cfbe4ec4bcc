/*
 * Each call to getViewState returns a new IInfoAddCameraView$$State as the view state.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InfoAddCameraPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> = `IInfoAddCameraView$$State`()
}
