/*
 * Drives a live camera screen. On first attach it loads the camera list with billing attached,
 * subscribes to camera and billing change streams, and sends an analytics event. Choosing a
 * camera, by setCamId then loadCamera or through onCameraClicked, fetches it from the server and
 * pushes it to the view together with its PTZ handler, optimization mode and self-notify setting.
 * The shared state is camId and currentCamera, which the subject callbacks and button handlers all
 * read, so setCamId must run before loadCamera.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_data.extensions.getErrorMessageOrNull
import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.players.live.interactor.HasCameraLivePendingStatusUseCase
import info.zalvirex.app_domain.user.IUserRepository
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope

@InjectViewState
class LiveCameraPresenter @Inject constructor(
    private val camRepository: ICameraRepository,
    private val billingRepository: IBillingRepository,
    @Named("NAMED_SUBJECT_CAMERA") private var publishSubjectCamera: PublishSubject<Camera>,
    @Named("NAMED_SUBJECT_CAMERA_BILLING") private var publishSubjectCameraBilling: PublishSubject<CameraBilling>,
    private val userRepository: IUserRepository,
    private val hasCameraLivePendingStatusUseCase: HasCameraLivePendingStatusUseCase,
) : ABasePresenter<ILiveCameraView>() {

    /**
     * Stays 0 until setCamId is called, so the analytics event reports 0 if no id was set before
     * the first attach.
     */
    private var camId: Int = 0
    private var currentCamera: Camera? = null
    /**
     * Time of the last accepted click, used by throttling; ignored clicks leave it unchanged.
     */
    private var lastCallTime = 0L

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCameras()
        subscribedChangeCamera()
        subscribedChangeCameraBilling()
        StatHelper.send("Камеры. Просмотр онлайна. Форма",
            StatAttr.create().put("ID камеры", camId)
        )
    }

    fun loadCamera() {
        // Shadows the Int field with its string form for the repository calls.
        val camId = camId.toString()

        presenterScope.launch {
            try {
                val camera = camRepository.getCameraFromServer(camId)
                if (camera != null) {
                    // A pending live status from the use case overrides the server status with
                    // PENDING's ordinal.
                    if (hasCameraLivePendingStatusUseCase(camId)) camera.status =
                        Camera.Status.PENDING.ordinal
                }
                // Stored even when null; onCameraLoaded then returns without touching the view.
                currentCamera = camera
                onCameraLoaded(currentCamera)
            } catch (e: Exception) {
                logE("Error get camera ", e)
                e.getErrorMessageOrNull()?.let { viewState.toast(it) }
                // On any failure the archive buttons are shown as NO_ARCHIVE.
                viewState.changeArchiveButtonsState(ArchiveStatus.NO_ARCHIVE)
            }
        }
    }

    fun setCamId(camId: String) {
        // Throws NumberFormatException for a non-numeric id.
        this.camId = camId.toInt()
    }

    fun onCameraClicked(camera: Camera) {
        // Throttling runs before the same-camera check, so a repeat click on the current camera
        // still uses up the 1700 ms window.
        if (throttling()) {
            return
        }

        val camId = camera.id ?: return
        if (camId == currentCamera?.id) return

        setCamId(camId)
        loadCamera()
    }

    fun onArchiveClicked(archiveStatus: ArchiveStatus) =
        when (archiveStatus) {
            ArchiveStatus.NEED_SELECT_TARIFF -> viewState.launchTariffListScreen()
            ArchiveStatus.NEED_PAYMENT -> viewState.launchPaymentScreen()
            ArchiveStatus.ENABLED, ArchiveStatus.NO_B2O -> currentCamera?.id?.let {
                viewState.launchArchive(it)
            }
            // The view is expected never to offer a click in this state; here it throws
            // IllegalStateException.
            ArchiveStatus.NO_ARCHIVE -> throw IllegalStateException()
        }

    fun onShowEvents() {
        currentCamera?.let {
            // Falls back to "0" when the camera has no id.
            viewState.launchEvents(it.id ?: "0")
        }
    }

    fun onOptimizationModeChanged(isOn: Boolean) {
        currentCamera?.id?.let {
            camRepository.saveOptimizationMode(it, isOn)
        }
    }

    private fun loadCameras() {
        viewState.showLoadingProgress(true)
        presenterScope.launch {
            try {
                // The inner catch turns errors into a toast, and the outer finally hides the
                // progress even if the coroutine is cancelled.
                try {
                    val cameras = camRepository.getCameras()
                    if (CommonApp.instance.resources.getBoolean(R.bool.hasBilling) && !userRepository.isDemoModeEnabled()) {
                        val billing = billingRepository.getCameraBillingList()
                        for (camera in cameras) {
                            // Billing is matched by the string form of cameraIdVc against
                            // camera.id; a null list or no match leaves cameraBilling null.
                            camera.cameraBilling =
                                billing?.firstOrNull { it.cameraIdVc.toString() == camera.id }
                        }
                    } else {
                        for (camera in cameras) {
                            // Without billing in resources, or in demo mode, any billing data is
                            // cleared.
                            camera.cameraBilling = null
                        }
                    }
                    viewState.setData(cameras)
                } catch (e: Exception) {
                    e.getErrorMessageOrNull()?.let { viewState.toast(it) }
                }
            } finally {
                viewState.showLoadingProgress(false)
            }
        }
    }

    private fun onCameraLoaded(currentCamera: Camera?) {
        if (currentCamera == null) return
        viewState.setCamera(currentCamera)

        currentCamera.id?.let { camId ->
            preLoadCamera()

            viewState.setOptimizationMode(camRepository.isOptimizationMode(camId))
        }
        
        viewState.setPtzAction(
            if (currentCamera.isPtzCamera) {
                { action ->
                    presenterScope.launch {
                        try {
                            // Repeatable actions pass a 300 ms delay to ptzMove, and single
                            // actions pass 0.
                            val delay = if (action.isRepeatable) 300L else 0L
                            if (currentCamera.isOnvif) {
                                // ONVIF cameras are moved by numeric id, and others by serial
                                // number, or "" when it is missing.
                                camRepository.ptzMove(currentCamera.id!!.toInt(), action.cmd, delay)
                            } else {
                                camRepository.ptzMove(
                                    currentCamera.serialNumber ?: "",
                                    action.cmd,
                                    delay
                                )
                            }
                        } catch (e: Exception) {
                            // PTZ errors are only printed and never reach the view.
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // A null action tells the view that this camera has no PTZ controls.
                null
            },
            currentCamera.ptzControlFlip
        )
    }

    private fun subscribedChangeCamera() {
        addDisposable(publishSubjectCamera.subscribe { cam ->
            if (cam.id != null && cam.id == camId.toString()) {
                setCamId(cam.id!!)
                loadCamera()
            }
        })
    }

    private fun subscribedChangeCameraBilling() {
        addDisposable(publishSubjectCameraBilling.subscribe { cam ->
            if (cam.cameraIdVc == camId)
                preLoadCamera()
        })
    }

    private fun preLoadCamera() {
        val camera = currentCamera ?: return
        // B2B cameras get self-notify and settings disabled, and their self-notify value is never
        // loaded.
        viewState.enableSelfNotify(!camera.isB2b)
        viewState.enableCamSettings(!camera.isB2b)

        if (!camera.isB2b) {
            val camLongId = camera.longId
            loadSelfNotify(camLongId)
        }
    }

    private fun loadSelfNotify(camId: Long) = doWithLoader {
        viewState.setSelfNotify(camRepository.loadSelfNotify(camId))
    }

    private fun throttling(): Boolean {
        val now = System.currentTimeMillis()
        // Example: with accepted clicks at t=1000, a click at t=2000 is ignored (1000 < 1700), and
        // one at t=2800 passes (1800).
        if (now - lastCallTime < CALLTIME_MINIMUM) return true
        lastCallTime = now
        return false
    }

    companion object {
        private const val CALLTIME_MINIMUM = 1700
    }

}
