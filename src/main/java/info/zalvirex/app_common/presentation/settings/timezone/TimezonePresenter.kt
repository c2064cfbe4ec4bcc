/*
 * Loads the camera timezone list when the first view attaches and preselects the entry whose dif
 * matches the camera's offset, or the device's raw offset in whole hours if the camera has none.
 * Later choices are saved only after a delay. A new choice cancels any pending save and starts a
 * new one. Opening the dialog cancels the pending save, and closing it starts one again. A save
 * starts only when the choice differs from the stored offset. After a successful save, the new
 * offset is written back into camera and the view is updated.
 */
package info.zalvirex.app_common.presentation.settings.timezone

import android.os.Build

import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.repositories.AvailableTimezones
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.TimezoneEntity
import info.zalvirex.app_domain.cameras.interactor.GetCameraTimezonesUseCase

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class TimezonePresenter @Inject constructor(
    private val cameraRepository: ICameraRepository,
    private val getCameraTimezonesUseCase: GetCameraTimezonesUseCase
) : ABasePresenter<ITimezoneView>() {

    companion object {
        /**
         * Delay in milliseconds before a chosen timezone is sent, so quick successive choices
         * replace each other.
         */
        private const val SAVING_TIMEOUT = 3000L
    }

    var camera: Camera? = null
    private var chosenTimezone: TimezoneEntity? = null
    private var savingJob: Job? = null

    /**
     * Reads and writes camera.timeZoneOffset. A null assignment is ignored, and the getter stays
     * null when there is no camera.
     */
    private var predefinedTimezoneDif: Int?
        get() = camera?.timeZoneOffset
        set(value) {
            value?.let {
                camera?.timeZoneOffset = it
            }
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadTimezones()
    }

    private fun loadTimezones() {
        viewState.wait(true)
        doWithLoader {
            if (predefinedTimezoneDif == null) {
                val timeZone = Calendar.getInstance().timeZone
                // rawOffset ignores daylight saving, and toHours truncates, so +5:30 (19,800,000
                // ms) becomes 5.
                predefinedTimezoneDif = TimeUnit.MILLISECONDS.toHours(timeZone.rawOffset.toLong()).toInt()
            }
            // Below API 24 the timezone ids are taken from the app's own list
            val timezones = getCameraTimezonesUseCase(predefinedTimezones = if (Build.VERSION.SDK_INT >= 24) null else AvailableTimezones.ID_LIST)
            viewState.setTimezones(timezones).also {
                // Takes the first timezone whose dif equals the offset. If none matches, nothing
                // is shown and chosenTimezone stays as it was.
                timezones.firstOrNull { timezone -> predefinedTimezoneDif == timezone.dif }?.let {
                    chosenTimezone = it
                    viewState.showTimezone(it)
                } ?: Unit
            }
        }.invokeOnCompletion {
            viewState.wait(false)
        }
    }

    private fun savingPairOrNull(camId: String?, chosenTimezone: TimezoneEntity?): Pair<String, TimezoneEntity>? {
        // With an offset of 3 and a chosen dif of 3 this gives null, so no save is started.
        return if (camId != null && chosenTimezone != null && (predefinedTimezoneDif == null || chosenTimezone.dif != predefinedTimezoneDif))
            Pair(camId, chosenTimezone) else null
    }

    fun onChangeTimeZone(timezone: TimezoneEntity?) {
        chosenTimezone = timezone
        // Cancelling first keeps at most one save pending.
        savingJob?.cancel()
        viewState.wait(false)
        savingPairOrNull(camera?.id, timezone)?.let { (camId, tz) -> savingJob = saveTimezoneWithDelay(camId, tz) }
    }

    fun onDialogShowingChanged(isShowing: Boolean) {
        savingJob?.cancel()
        viewState.wait(false)
        // Opening the dialog only cancels the pending save, and the save restarts when it closes.
        if (!isShowing) {
            savingPairOrNull(camera?.id, chosenTimezone)?.let { (camId, tz) -> savingJob = saveTimezoneWithDelay(camId, tz) }
        }
    }

    private fun saveTimezoneWithDelay(camId: String, timeZone: TimezoneEntity): Job = presenterScope.launch {
        viewState.wait(true)
        // delay is cancellable, so a cancel during this wait aborts before the repository is
        // called.
        delay(SAVING_TIMEOUT)
        viewState.showLoadingProgress(true)
        try {
            cameraRepository.changeCameraTimezone(camId, timeZone.dif).also {
                // Updated only after success, so choosing the same timezone again later starts no
                // save.
                predefinedTimezoneDif = timeZone.dif
                camera?.let {
                    it.timeZoneOffset = timeZone.dif
                    viewState.update(it)
                }
            }
        } catch (e: Exception) {
            logE("Error when timezone saving", e)
            getErrorMessageOrNull(e)?.let {
                viewState.toast(it)
            }
        } finally {
            viewState.showLoadingProgress(false)
        }
    }.also {
        // Runs after success, failure or cancellation, and clears the wait state set at launch.
        it.invokeOnCompletion {
            viewState.wait(false)
        }
    }
}
