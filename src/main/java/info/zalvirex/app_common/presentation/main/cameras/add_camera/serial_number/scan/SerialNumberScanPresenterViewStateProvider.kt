/*
 * Supplies Moxy with the command-recording view state for this presenter, creating a new
 * ISerialNumberScanView$$State on each getViewState call.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SerialNumberScanPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ISerialNumberScanView$$State`()
}
