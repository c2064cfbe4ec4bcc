/*
 * Looks up a camera's Wi-Fi network name through the camera repository, sends it to the view and
 * keeps it in cameraSSID for later calls.
 */
package info.zalvirex.app_common.presentation.omnipt

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_domain.cameras.ICameraRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class PTSettingsPresenter @Inject constructor(
    private val cameraRepository: ICameraRepository
) : ABasePresenter<IPTSettingsView>() {

    private var cameraSSID: String = ""

    fun onSelectCamera(cameraId: Long) {
        // While the cached name is blank, the lookup runs in presenterScope and is stored before
        // the view is told. Once it is non-blank, the cached name is sent for every cameraId.
        if (cameraSSID.isBlank()) {
            presenterScope.launch {
                cameraSSID = cameraRepository.getCameraWifiName(cameraId)
                viewState.onSelectCamera(cameraSSID)
            }
        } else {
            viewState.onSelectCamera(cameraSSID)
        }
    }
}
