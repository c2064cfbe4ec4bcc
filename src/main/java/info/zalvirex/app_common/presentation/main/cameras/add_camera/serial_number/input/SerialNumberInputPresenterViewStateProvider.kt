/*
 * Gives Moxy a new ISerialNumberInputView$$State object each time it asks for this presenter's
 * view state.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SerialNumberInputPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `ISerialNumberInputView$$State`()
    }
}
