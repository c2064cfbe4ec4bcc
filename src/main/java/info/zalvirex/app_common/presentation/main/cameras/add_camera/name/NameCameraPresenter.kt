/*
 * Drives the naming step of adding a camera. It proposes a default name from the chosen
 * installation location, checks user edits and saves the name before moving on. All three public
 * methods share cameraName: the default-name and edit handlers write it, and onNextClicked sends
 * whatever value it holds at that moment. Results and errors reach the screen only through
 * viewState calls.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_common.presentation.common.sendEventSuccessResponse
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.Location
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import javax.inject.Inject

@InjectViewState
class NameCameraPresenter @Inject constructor(
    private val cameraRepository: ICameraRepository
): ABasePresenter<INameCameraView>() {

    companion object {
        const val NAME_FOR_OTHER_LOCATION = "Камера"
        const val MIN_LENGTH_NAME = 3
    }

    private var cameraName: String = ""

    /**
     * The base name is the matched location's own name if it allows suggestion, otherwise its
     * parent's if that allows it, otherwise NAME_FOR_OTHER_LOCATION. It throws if the id is found
     * at neither level.
     */
    fun createDefaultNameByLocationId(locationId: Int): Job = doWithLoader {

        val cameras = cameraRepository.getCameras()
        val locations = cameraRepository.getInstallationLocations()

        var customName: Location? = null
        var parentName: Location? = null

        // The first top-level location that either matches itself or contains a matching sub-location
        for (location in locations) {
            if (location.locationId == locationId) {
                customName = location
                break
            }
            customName = location.subLocations?.find { it.locationId == locationId }
            if (customName != null) {
                parentName = location
                break
            }
        }

        val name = if (customName == null) {
            throw IllegalStateException("Location with id = $locationId not found in list(${locations.size})")
        } else {
            if (customName?.useNameSuggestion == true) {
                customName?.locationName!!
            } else if ((customName?.useNameSuggestion != true) && parentName?.useNameSuggestion == true) {
                parentName?.locationName!!
            } else {
                NAME_FOR_OTHER_LOCATION
            }
        }

        // Counts existing cameras whose names contain the base name, plus one. For example, two
        // matches for "Kitchen" give "Kitchen 3". No matches give plain "Kitchen", because trim
        // drops the trailing space.
        val namesCount = cameras.count { it.name?.contains(name) == true } + 1

        cameraName = "$name ${if (namesCount > 1) namesCount.toString() else ""}".trim()

        viewState.setDefaultCameraName(cameraName)
    }

    fun onNextClicked(cameraId: String) {
        viewState.showLoadingProgress(true)
        viewState.enableNextBtn(false)

        StatHelper.send(
            "Камеры. Подключение камеры. Имя камеры. Запрос на бэк",
            StatAttr.create().put("ID камеры", cameraId)
        )

        // The loader shows and the button is disabled before the launch. On failure the button is
        // enabled again, and finally hides the loader in both outcomes.
        presenterScope.launch {
            try {
                cameraRepository.changeCameraName(cameraId, cameraName)
                sendEventSuccessResponse("Камеры. Подключение камеры. Имя камеры. Ответ")
                viewState.launchNextFragment()
            } catch (e: Exception) {
                val exception = e.repositoryException()
                sendEventErrorResponse("Камеры. Подключение камеры. Имя камеры. Ответ", exception)
                viewState.enableNextBtn(true)
                exception.errorMessageOrNull?.let { viewState.toast(it) }
            }finally {
                viewState.showLoadingProgress(false)
            }
        }
    }

    fun onCameraNameChanged(it: String) {
        // Input is trimmed before the length check, so "  ab " counts as 2 characters. That is
        // below MIN_LENGTH_NAME, so Next stays disabled.
        cameraName = it.trim()
        val validName = cameraName.length >= MIN_LENGTH_NAME
        viewState.showCameraNameError(!validName)
        viewState.enableNextBtn(validName)
    }
}
