/*
 * Runs the automatic-setup step of adding a camera by polling the repository for the camera's ACS
 * status and telling the view whether connection is in progress or complete. Each attachView
 * resets the state, starts a new polling chain and bumps pollGeneration, so responses and delayed
 * retries from an older chain drop out when their captured generation no longer matches. Polling
 * repeats once a second while the status is 1 or while requests fail, within maxCountRepeat
 * requests. On completion it saves the configured flag and the add time, sends a statistics event
 * and switches the view to complete, after which onNextClicked moves to the timezone step.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect

import android.os.Handler
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.presentation.common.sendEventErrorResponse
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.repositoryException
import info.zalvirex.app_domain.cameras.ICameraRepository
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ConnectCameraPresenter @Inject constructor(
    private val cameraRepository: ICameraRepository
) : ABasePresenter<IConnectCameraView>() {


    /**
     * Set before attach; if it is null, the status request still receives null and the saves and
     * statistics are skipped, but the view still reaches the complete state.
     */
    var cameraId: String? = null

    /**
     * Counts status requests made since the last attach; attachView resets it so every polling
     * chain starts with the full budget.
     */
    private var countChecks = 0
    /** Bumped on every attach so that responses and retries of an earlier chain are ignored. */
    private var pollGeneration = 0
    /**
     * Holds one of the companion constants.
     */
    private var stateConnecting: Int = STATE_CONNECTING_CAMERA_IN_PROGRESS
    private val maxCountRepeat = 20

    override fun attachView(view: IConnectCameraView) {
        super.attachView(view)
        stateConnecting = STATE_CONNECTING_CAMERA_IN_PROGRESS
        countChecks = 0
        pollGeneration++
        viewState.showStateConnectingCamera(stateConnecting)
        viewState.showLoadingProgress(true)
        cameraId?.let { cameraId ->
            StatHelper.send(
                "Камеры. Подключение камеры.Автоматическая настройка. Начало",
                StatAttr.create().put("ID камеры", cameraId)
            )
        }
        // Starts the chain; each call increments countChecks first, so the first request runs with
        // countChecks = 1.
        checkAcsStatusCamera()
    }

    private fun checkAcsStatusCamera() {
        countChecks++
        val generation = pollGeneration
        // generation is captured before the request so both callbacks can compare it with
        // pollGeneration; the subscription goes into the presenter's disposables.
        val disposable = cameraRepository.getAcsCameraStatus(cameraId)
            .subscribe({ connectionCameraStatus ->
                if (generation != pollGeneration) return@subscribe
                // Re-check once a second while the status is 1, up to maxCountRepeat checks
                if (connectionCameraStatus.status == 1 && countChecks < maxCountRepeat) {
                    // The no-argument Handler posts to the current thread's Looper; the generation
                    // is checked again because a reattach can happen during the one-second wait.
                    Handler().postDelayed({ if (generation == pollGeneration) checkAcsStatusCamera() }, 1000)
                } else {
                    // Reached on any status other than 1, or on the 20th check even if the status
                    // is still 1: checks 1 to 19 reschedule, the 20th has countChecks = 20.
                    cameraId?.let { cameraId ->
                        cameraRepository.saveIsConfiguredStream(cameraId)
                        // Milliseconds since the epoch.
                        val cameraMetaKeyTimeWhenAdded = System.currentTimeMillis()
                        cameraRepository.saveTimeWhenAdded(cameraId, cameraMetaKeyTimeWhenAdded)
                        StatHelper.send(
                            "Камеры. Подключение камеры.Автоматическая настройка. Завершена",
                            StatAttr.create().put("ID камеры", cameraId)
                        )
                    }
                    // On error none of this runs; the error handler retries within the same
                    // check budget.
                    stateConnecting =
                        STATE_CONNECTING_CAMERA_COMPLETE
                    viewState.showStateConnectingCamera(stateConnecting)
                    viewState.showLoadingProgress(false)
                }
            }, { throwable ->
                if (generation != pollGeneration) return@subscribe
                // Every failed request is reported, including ones that will be retried.
                sendEventErrorResponse(
                    "Камеры. Подключение камеры.Автоматическая настройка. Ошибка",
                    throwable.repositoryException()
                )
                if (countChecks < maxCountRepeat) {
                    Handler().postDelayed({ if (generation == pollGeneration) checkAcsStatusCamera() }, 1000)
                } else {
                    // After the 20th failed request only the progress is hidden; stateConnecting
                    // stays in progress and nothing is saved.
                    viewState.showLoadingProgress(false)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Forwards without checking stateConnecting.
     */
    fun onNextClicked() {
        viewState.launchTimezoneCamera()
    }

    /**
     * Values sent through showStateConnectingCamera.
     */
    companion object {
        const val STATE_CONNECTING_CAMERA_IN_PROGRESS: Int = 1
        const val STATE_CONNECTING_CAMERA_COMPLETE: Int = 2
    }
}
