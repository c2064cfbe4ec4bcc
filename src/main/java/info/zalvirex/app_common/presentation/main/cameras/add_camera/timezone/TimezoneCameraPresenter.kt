/*
 * Drives the camera-setup timezone step. When the first view attaches, it lists the offered
 * timezones and preselects the one matching the device's raw offset. On Next, it sends the chosen
 * offset to the camera repository. Results reach the screen through viewState.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone

import android.os.Build

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_common.presentation.common.sendEventSuccessResponse
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_data.repositories.AvailableTimezones
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.TimezoneEntity
import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class TimezoneCameraPresenter @Inject constructor(
    val cameraRepository: ICameraRepository,
    private val getCameraTimezonesUseCase: GetCameraTimezonesUseCase
) : ABasePresenter<ITimezoneCameraView>() {
    override fun onFirstViewAttach() {
        loadTimezones()
    }

    /**
     * A null cameraId ends the call silently. Next is disabled during the request and re-enabled
     * only on failure. On success the view moves to naming with the returned camera.
     */
    fun onNextClicked(cameraId: String?, timezoneEntity: TimezoneEntity) {
        if (cameraId == null) {
            return
        }
        presenterScope.launch {
            viewState.showLoadingProgress(true)
            viewState.enableNextBtn(false)

            StatHelper.send(
                "Камеры. Подключение камеры. Часовой пояс. Запрос на бэк", StatAttr.create()
                    .put("ID камеры", cameraId)
            )
            try {
                val camera = cameraRepository.changeCameraTimezone(
                    cameraId,
                    timezoneEntity.dif
                )

                sendEventSuccessResponse("Камеры. Подключение камеры. Часовой пояс. Ответ")
                viewState.launchNameCamera(camera)
            } catch (e: Exception) {
                // Any exception becomes a repository exception, and a toast appears only when it
                // has a message.
                val exception = e.repositoryException()
                sendEventErrorResponse("Камеры. Подключение камеры. Часовой пояс. Ответ", exception)

                viewState.enableNextBtn(true)
                exception.errorMessageOrNull?.let {
                    viewState.toast(it)
                }
            } finally {
                // Runs after success and failure alike, so the progress indicator is always
                // cleared.
                viewState.showLoadingProgress(false)
            }
        }
    }

    private fun loadTimezones(): Job {
        return doWithLoader {
            val z = Calendar.getInstance().timeZone
            // The raw offset ignores daylight saving and truncates toward zero. For example,
            // UTC+5:30 (19,800,000 ms) gives 5, and -3:30 gives -3.
            val hours = TimeUnit.MILLISECONDS.toHours(z.rawOffset.toLong()).toInt()

            // Below API 24 the use case is limited to the known timezone ids
            val timezones = getCameraTimezonesUseCase(
                predefinedTimezones = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    null
                } else {
                    AvailableTimezones.ID_LIST
                }
            )

            // If no dif equals the hour count, nothing is preselected. With several matches, the
            // first in list order wins.
            val found = timezones.firstOrNull { hours == it.dif }

            viewState.setTimezones(timezones)
            found?.let {
                viewState.showTimezone(it)
            }
        }
    }
}
