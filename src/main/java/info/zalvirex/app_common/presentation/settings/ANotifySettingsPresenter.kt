/*
 * Base presenter that saves a camera's notify settings through the repository. On success the view
 * is given the new settings; on any failure it is given the old ones back.
 */
package info.zalvirex.app_common.presentation.settings

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.settings.schedule.INotifySettingsView
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.extensions.withRetry
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.ICameraRepository

abstract class ANotifySettingsPresenter<View : INotifySettingsView>(
    private val cameraRepository: ICameraRepository
) : ABasePresenter<View>() {

    /**
     * The caller supplies oldNotify for rollback. A false result from setNotifySettings is thrown
     * as an exception, so it takes the same error path as a failed call.
     */
    protected fun saveNotifySettings(camId: Long, oldNotify: CamNotify, notify: CamNotify) =
        doWithLoader {
            withRetry(block = {
                if (cameraRepository.setNotifySettings(camId, notify))
                    viewState.updateBaseNotify(notify)
                else throw RuntimeException("Notify settings was not saved")
            }, onError = {
                viewState.updateBaseNotify(oldNotify)
                logE("Error when notify settings saved", it)
                showErrorToast(it)
            })
        }

    /**
     * Shows the throwable's message, or the generic unknown error string when it has none.
     */
    private fun showErrorToast(throwable: Throwable) =
        throwable.getErrorMessageOrNull()
            ?.let { message -> viewState.toast(message) }
            ?: run { viewState.toast(R.string.unknown_error) }
}
