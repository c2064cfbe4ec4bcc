/*
 * Turns single switch changes from NotifySettingsFragment into saved notification settings for one
 * camera. Each setter compares the requested state with the current CamNotify and returns early
 * when they match. Otherwise it builds a copy with only that flag changed and passes both the old
 * and the new value to the inherited saveNotifySettings.
 */
package info.zalvirex.app_common.presentation.settings.notify

import info.zalvirex.app_common.presentation.settings.ANotifySettingsPresenter
import info.zalvirex.app_common.presentation.settings.schedule.INotifySettingsView
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.ICameraRepository
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class NotifySettingsPresenter @Inject constructor(cameraRepository: ICameraRepository) :
    ANotifySettingsPresenter<INotifySettingsView>(cameraRepository) {

    fun setDetectMotion(camId: Long, camNotify: CamNotify, state: Boolean) {
        // Example: with isAboutDetection true, a state of true returns without saving, which also
        // drops any callback that repeats the current value. A state of false saves a copy with
        // isAboutDetection false and every other flag unchanged.
        if (camNotify.isAboutDetection == state) return
        val newCamNotify = camNotify.copy(isAboutDetection = state)
        saveNotifySettings(camId, camNotify, newCamNotify)
    }

    fun setAboutMonitoring(camId: Long, camNotify: CamNotify, state: Boolean) {
        if (camNotify.isAboutMonitoring == state) return
        val newCamNotify = camNotify.copy(isAboutMonitoring = state)
        saveNotifySettings(camId, camNotify, newCamNotify)
    }

    fun setWayPush(camId: Long, camNotify: CamNotify, state: Boolean) {
        if (camNotify.isByPush == state) return
        val newCamNotify = camNotify.copy(isByPush = state)
        saveNotifySettings(camId, camNotify, newCamNotify)
    }

    fun setWayEmail(camId: Long, camNotify: CamNotify, state: Boolean) {
        if (camNotify.isByEmail == state) return
        val newCamNotify = camNotify.copy(isByEmail = state)
        saveNotifySettings(camId, camNotify, newCamNotify)
    }

    fun setWayTelegram(camId: Long, camNotify: CamNotify, state: Boolean) {
        if (camNotify.isByTelegram == state) return
        val newCamNotify = camNotify.copy(isByTelegram = state)
        saveNotifySettings(camId, camNotify, newCamNotify)
    }
}
