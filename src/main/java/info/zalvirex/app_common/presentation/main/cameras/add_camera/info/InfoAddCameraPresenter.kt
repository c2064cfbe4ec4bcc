/*
 * Drives the add-camera info screen. Assigning a non-null camera sends its details to the view and
 * starts a timer on the button. The timer length depends on how many stored cameras share the
 * camera's Wi-Fi flag. moveToNext later passes the stored camera to the view.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import javax.inject.Inject

@InjectViewState
class InfoAddCameraPresenter @Inject constructor(
    val cameraRepository: ICameraRepository
) : ABasePresenter<IInfoAddCameraView>() {

    /**
     * Setting null only clears the field. Setting the same camera again repeats both steps.
     */
    var camera: Camera? = null
        get() = field
        set(value) {
            field = value
            if (value != null){
                setInfoByCamera(value)
                startTimer(value)
            }
        }

    private fun startTimer(camera: Camera) = doWithLoader {
        var nCam =
            cameraRepository.getCameras().count { it.isWifiCamera == camera.isWifiCamera }
        // The comparison is strict. Four matching cameras give a timer of 0, while three give
        // SECONDS_BLOCK_BUTTON.
        if (nCam > MIN_CAMS_TO_SKIP_INFO)
            viewState.startTimer(0)
        else
            viewState.startTimer(SECONDS_BLOCK_BUTTON)
    }

    private fun setInfoByCamera(camera: Camera) = presenterScope.launch{
        viewState.setInfoByCamera(camera)
    }

    fun moveToNext() = presenterScope.launch{
        // If no camera was ever set, the call does nothing.
        camera?.let { viewState.onBtnNext(it) }
    }

    companion object {
        const val MIN_CAMS_TO_SKIP_INFO = 3 // Если камер того же типа больше, кнопка не блокируется
        const val SECONDS_BLOCK_BUTTON = 5  // Длительность таймера
    }
}
