/*
 * Base presenter for camera settings screens: each time a view attaches it gives the view the
 * camera list. The list is cached in the presenter and fetched from the repository only while that
 * cache is empty.
 */
package info.zalvirex.app_common.presentation.settings

import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_data.extensions.withRetry
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository

abstract class ABaseCamSettingsPresenter<View : ICamCompleteSettingsView>(
    protected val cameraRepository: ICameraRepository
) : ABasePresenter<View>() {

    /**
     * An empty list means either not yet loaded or a failed or empty load, so any such state
     * triggers a fresh fetch on the next attach.
     */
    private var cams: List<Camera> = ArrayList()

    override fun attachView(view: View) {
        super.attachView(view)
        loadCams()
    }

    private fun loadCams() =
        doWithLoader(true) {
            // Example: the first attach fetches; a later attach with cameras cached redraws from
            // the cache without calling the repository.
            if (cams.isEmpty())
                // On error the cache is reset to empty so the view still receives a list and the
                // next attach retries. The toast falls back to the generic string when the error
                // has no message.
                withRetry(block = {
                    cams = cameraRepository.getCameras()
                    viewState.onCamsComplete(cams)
                }, onError = {
                    cams = ArrayList()
                    viewState.onCamsComplete(cams)
                    it.getErrorMessageOrNull()?.let { message -> viewState.toast(message) }
                        ?: run { viewState.toast(R.string.unknown_error) }
                })
            else
                viewState.onCamsComplete(cams)
        }
}
