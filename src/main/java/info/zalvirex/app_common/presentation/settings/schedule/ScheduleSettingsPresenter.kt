/*
 * Drives the notification schedule screen for one camera. It turns the camera's CamNotifySchedule
 * into a flat list of day headers and intervals, loads the schedule from the repository when it is
 * missing, and saves day toggles and interval edits. Every save goes through
 * saveNotifyScheduleWithResult, which retries through withRetry and shows a toast on failure. The
 * state these methods share is camNotify.schedule. The edit methods change a copy and store it
 * only after a successful save, or store it at once and put the old one back if the save fails.
 */
package info.zalvirex.app_common.presentation.settings.schedule

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.settings.ANotifySettingsPresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_data.extensions.withRetry
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.CamNotifySchedule
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.Interval
import info.zalvirex.app_domain.cameras.NotifySchedule
import info.zalvirex.app_domain.cameras.NotifySchedule.Day
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import javax.inject.Inject

@InjectViewState
open class ScheduleSettingsPresenter @Inject constructor(
    private val cameraRepository: ICameraRepository
    ) : ANotifySettingsPresenter<IScheduleSettingsView>(cameraRepository) {

    /**
     * A schedule already held in the notify is sorted and shown at once. Otherwise it is loaded
     * first, and the view is redrawn through updateBaseNotify.
     */
    fun onNotifyUpdated(camId: Long, camNotify: CamNotify) {
        camNotify.schedule
            ?.let { viewState.setSchedules(sort(it)) }
            ?: loadNotifySchedule(camId, camNotify)
    }

    fun onScheduleStateChanged(camId: Long, camNotify: CamNotify, day: Day, isEnabled: Boolean) {
        // Nothing happens when no schedule is loaded. The toggle is applied to a copy, and
        // camNotify.schedule takes the copy only after the save succeeds.
        camNotify.schedule?.let { initialNotifySchedule ->
            val newNotifySchedule = initialNotifySchedule.copy(schedules = initialNotifySchedule.schedules.map { it.copy() })
            newNotifySchedule.schedules
                .filter { it.day.name == day.name }
                .forEach { it.setDisabled(!isEnabled) }
            viewState.showLoadingProgress(true)
            saveNotifyScheduleWithResult(camId, newNotifySchedule) { error ->
                viewState.showLoadingProgress(false)
                if (error == null) {
                    camNotify.schedule = newNotifySchedule
                    viewState.updateBaseNotify(camNotify)
                } else {
                    showError(error)
                }
            }
        }
    }

    fun onAddIntervalClicked() {
        viewState.showContextFragment(ScheduleSettingsBottomSheet.Type.ADD)
    }

    fun onChangeIntervalClicked(interval: Interval, days: Set<Day>) {
        viewState.showContextFragment(ScheduleSettingsBottomSheet.Type.CHANGE, interval to days)
    }

    /**
     * oldInterval is null when a new interval is added and set when an existing one is changed.
     */
    fun onChangeInterval(camId: Long,
                         camNotify: CamNotify,
                         oldInterval: Pair<Interval, Set<Day>>?,
                         newInterval: Pair<Interval, Set<Day>>) {
        StatHelper.send(
            "Расписание. Изменение интервала",
            StatAttr.create()
                .put("ID камеры", camId)
                .put("Время начала", newInterval.first.startTime)
                .put("Время окончания", newInterval.first.endTime)
                .put("Дни недели", newInterval.second.toTypedArray())
        )
        // The edit is made on a copy (with its own interval lists), so the shown schedule stays
        // the old one that a failed save restores.
        camNotify.schedule?.let { s -> s.copy(schedules = s.schedules.map { it.copy(intervals = it.intervals().toMutableList()) }) }?.apply {
            // Example: changing Mon 8–9 to Mon and Tue 10–11 adds 10–11 to Mon and Tue and removes
            // it from every other day. Then 8–9 is taken out of Mon.
            addIntervals(newInterval.first, newInterval.second)
            oldInterval?.let { removeInterval(it.first, it.second) }
        }?.let{
            saveEditedNotifySchedule(camId, camNotify, it)
        } ?: run {
            logE("Error when interval changing", IllegalArgumentException("Schedules not found"))
            viewState.toast(R.string.unknown_error)
        }
    }

    private fun loadNotifySchedule(camId: Long, camNotify: CamNotify) {
        if(camNotify.schedule != null) {
            viewState.updateBaseNotify(camNotify)
            return
        }

        viewState.showLoadingProgress(true)
        presenterScope.launch {
            // On success, the loaded schedule is stored in the shared notify before the view is
            // redrawn. onError only hides the progress indicator.
            withRetry(block = {
                camNotify.schedule = cameraRepository.loadNotifySchedule(camId)
                viewState.updateBaseNotify(camNotify)
                viewState.showLoadingProgress(false)
            }, onError = {
                viewState.showLoadingProgress(false)
            })
        }
    }

    private fun saveEditedNotifySchedule(camId: Long, camNotify: CamNotify, newNotifySchedule: CamNotifySchedule) {
        viewState.showLoadingProgress(true)
        // The new schedule is shown immediately. The previous one is kept so a failed save can
        // restore it, and the view is redrawn in both cases.
        val oldSchedule = camNotify.schedule?.copy()
        camNotify.schedule = newNotifySchedule
        saveNotifyScheduleWithResult(camId, newNotifySchedule) { error ->
            viewState.showLoadingProgress(false)
            error?.let{
                camNotify.schedule = oldSchedule
                showError(error)
            }
            viewState.updateBaseNotify(camNotify)
        }
    }

    private fun saveNotifyScheduleWithResult(camId: Long, schedule: CamNotifySchedule, onResult: ((Throwable?) -> Unit)? = null): Job =
        presenterScope.launch {
            println("find saveNotifyScheduleWithResult")
            // onError has reported the failure already; the last attempt's exception must not
            // escape the coroutine, which would end the app.
            runCatching { withRetry(block = {
                val result = cameraRepository.setNotifySchedule(camId, schedule)
                if(result) onResult?.invoke(null) else throw RuntimeException()
            }, onError = { error ->
                val reposException = error.repositoryException()
                logE("Error when notify schedule saving", reposException)
                showError(reposException)
                onResult?.invoke(reposException)
            }) }
        }

    fun showError(error: Throwable) {
        // Uses the error's own message when there is one and falls back to the generic string
        // otherwise.
        val errorMessage = error.getErrorMessageOrNull()
        errorMessage?.let {
            viewState.toast(it)
        } ?: viewState.toast(R.string.unknown_error)
    }

    /**
     * Items follow Day.values() order. Each day that has a schedule gets one HEADER and then one
     * INTERVAL per interval, all flagged enabled as !isDisabled. Days with no schedule produce no
     * items. Example: Mon with two intervals gives HEADER, INTERVAL, INTERVAL.
     */
    private fun sort(camNotifySchedule: CamNotifySchedule): List<ScheduleSettingsItem> {
        return mutableListOf<ScheduleSettingsItem>().apply {
            for (day in Day.values()) {
                val schedule = camNotifySchedule.getSchedule(day)

                schedule?.let { s ->
                    add(ScheduleSettingsItem(ScheduleSettingsItem.Type.HEADER, day, !s.isDisabled))

                    s.intervals()?.let{
                        it.forEach { interval ->
                            add(ScheduleSettingsItem(ScheduleSettingsItem.Type.INTERVAL, day, !s.isDisabled, interval))
                        }
                    }
                }
            }
        }
    }

    private fun CamNotifySchedule.getSchedule(day: Day): NotifySchedule? {
        return schedules.find { it.day.name == day.name }
    }

    private fun CamNotifySchedule.removeInterval(interval: Interval, days: Set<Day>) = apply {
        println("find removeIntervals")
        // The emptiness check runs for every existing day, whether or not the interval was in its
        // list. A day left with no intervals is disabled.
        days.forEach { day ->
            getSchedule(day)
                ?.intervals()
                ?.remove(interval)
                ?.apply {
                    if(getSchedule(day)?.intervals()?.isEmpty() == true) {
                        getSchedule(day)?.setDisabled(true)
                    }
                }
        }
    }

    // Puts the interval into the given days and takes it out of all other days
    private fun CamNotifySchedule.addIntervals(interval: Interval, days: Set<Day>) = apply {
        println("find addIntervals")
        for (day in Day.values()) {
            getSchedule(day)
                ?.run {
                    intervals().let { intervals ->
                        if (days.contains(day)) {
                            intervals.add(interval)
                        } else {
                            intervals.remove(interval)
                        }
                        // Keeps each day's intervals ordered by start time. A day that gains an
                        // interval is re-enabled, but a day emptied here stays in its current
                        // state, because only removeInterval disables.
                        if (intervals.size > 1) intervals.sortBy { it.startTime }
                        if (intervals.isNotEmpty()) {
                            setDisabled(false)
                        }
                    }
                }
        }
    }
}
