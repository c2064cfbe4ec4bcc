/*
 * Gives Moxy a new ICompleteAddingCameraView$$State for the presenter, and the presenter's view
 * commands pass through it.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.complete

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CompleteAddingCameraPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `ICompleteAddingCameraView$$State`()
}
