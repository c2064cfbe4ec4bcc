/*
 * Drives the camera settings screen: it loads installation locations and configuration parameter
 * groups, then saves edits to name, address, location and notifications through the camera
 * repository. Work starts at first view attach with the locations load, and each onInitCamera call
 * starts a parameters load that waits for that load before placing locations and groups on the
 * view. Name edits are debounced through a main-looper Handler shared by all instances. Reboot
 * uses an Rx callback, deletion goes through billing inside withRetry, and the other calls run as
 * coroutines in presenterScope.
 */
package info.zalvirex.app_common.presentation.settings.cam

import android.os.Handler
import android.os.Looper
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.settings.ANotifySettingsPresenter
import info.zalvirex.app_data.extensions.withRetry
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.cameras.Location
import info.zalvirex.app_domain.cameras.configuration.IConfigurationRepository
import info.zalvirex.app_domain.cameras.configuration.ParametersGroup
import info.zalvirex.app_domain.user.IUserRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import soft.eac.appmvptemplate.common.rx.SubRX

@InjectViewState
class CamSettingsPresenter @Inject constructor(
    private val cameraRepository: ICameraRepository,
    private val billingRepository: IBillingRepository,
    private val configurationRepository: IConfigurationRepository,
    private val userRepository: IUserRepository
) : ANotifySettingsPresenter<ICamSettingsView>(cameraRepository) {

    /**
     * Filled by the first successful getGroups call and reused by later parameter loads, so the
     * groups are fetched at most once per presenter.
     */
    private var groups: List<ParametersGroup>? = null
    /**
     * The pending debounced name save, kept so the next keystroke can remove it from the handler
     * before it runs.
     */
    private var onChangeNameRunnable: Runnable? = null
    /**
     * Cancelled on each onInitCamera, so parameters for an earlier camera cannot reach the view
     * after those of a later one.
     */
    private var parametersLoadingJob: Job? = null
    /**
     * Empty until loadLocations finishes; loadParameters and onLocationChanged search it by id and
     * by name.
     */
    private var locations: List<Location> = listOf()
    private var locationsLoadingJob: Job? = null
    var isDemoMode: Boolean = false
        private set

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Read once, at first attach only.
        isDemoMode = userRepository.isDemoModeEnabled()
        locationsLoadingJob = loadLocations()
    }

    private fun loadLocations() = doWithLoader {
        locations = cameraRepository.getInstallationLocations()
    }

    fun onInitCamera(camera: Camera) {
        parametersLoadingJob?.cancel()
        parametersLoadingJob = loadParameters(camera)
    }

    fun onTimezoneClicked(camera: Camera) {
        viewState.launchTimezoneScreen(camera)
    }

    fun onParametersGroupClicked(camera: Camera, group: ParametersGroup) {
        val camId = requireNotNull(camera.longIdOrNull) { INVALID_CAMERA_ID }
        viewState.launchConfigParameter(camId, group)
    }

    fun onChangeName(camera: Camera, name: String) {
        // Any pending save is dropped first, even if the name is then found unchanged, so typing
        // back the original name cancels the save.
        onChangeNameRunnable?.let { handler.removeCallbacks(it) }
        if(camera.name == name) {
            return
        }
        // Length is checked after trimming but the untrimmed name is saved: "  ab " trims to "ab"
        // (2 characters) and is rejected, while " abcd " passes.
        val isNameError = name.isEmpty() || name.trim().length < 4
        viewState.showCameraNameError(isNameError)
        if (isNameError) return
        val camId = requireNotNull(camera.id) { INVALID_CAMERA_ID }
        // The name is saved only after input has settled for DATA_CHANGE_DELAY
        onChangeNameRunnable = Runnable {
            presenterScope.launch {
                viewState.showLoadingProgress(true)
                try {
                    val newCamera = cameraRepository.changeCameraName(camId, name)
                    camera.name = newCamera.name
                    viewState.update(camera)
                } catch (e: Exception) {
                    viewState.toast(R.string.camera_save_name_error)
                } finally {
                    viewState.showLoadingProgress(false)
                }
            }
        }
        // Each call restarts the 1500 ms wait: keystrokes at 0 ms and 1000 ms lead to a single
        // save at about 2500 ms.
        handler.postDelayed(onChangeNameRunnable, DATA_CHANGE_DELAY)
    }

    fun setNotifyMain(camId: Long, camNotify: CamNotify, state: Boolean) {
        // An unchanged flag makes no call; otherwise a copy with the new flag is passed beside the
        // old value.
        if (camNotify.isEnabled == state) return
        saveNotifySettings(
            camId, camNotify, camNotify.copy(isEnabled = state)
        )
    }

    fun rebootCamera(camera: Camera) {
        // The string id must parse as an Int here, so a non-numeric id throws before the progress
        // indicator is shown.
        val camId = requireNotNull(camera.id?.toIntOrNull()) { INVALID_CAMERA_ID }
        viewState.showLoadingProgress(true)
        // Progress is always hidden; a result of false with no error shows no toast.
        cameraRepository.rebootCamera(SubRX { isRebooted: Boolean?, e: Throwable? ->
            viewState.showLoadingProgress(false)
            if (isRebooted == true) viewState.toast(R.string.camera_reboots)
            if (e != null) viewState.toast(R.string.camera_reboots_error)
        }, camId)
    }

    fun onDeleteCameraClicked(camera: Camera) {
        viewState.showConfirmDialogDeleteCamera(camera)
    }

    fun onDeleteCameraConfirmed(camera: Camera) = deleteCameraFromBilling(camera)

    fun onSavingAddress(camera: Camera, address: String) {
        val camId = requireNotNull(camera.id) { INVALID_CAMERA_ID }
        doWithLoader {
            val newCamera = cameraRepository.changeCameraAddress(camId, address)
            camera.address = newCamera.address
            viewState.update(camera)
        }
    }

    private fun loadParameters(camera: Camera) = presenterScope.launch {
        viewState.showLoadingProgress(true)
        // The locations are shown with the parameters, so their load is awaited.
        locationsLoadingJob?.join()
        val configurationGroups = try {
            groups ?: configurationRepository.getGroups().also { groups = it }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logE("Error when loading configuration groups", e)
            // On failure the settings screen is never shown; only the progress indicator is
            // cleared.
            viewState.showLoadingProgress(false)
            return@launch
        }
        val selectedLocation: Location?
        var selectedPickupPoint: Location? = null
        // A locationId of 0 is treated as no location selected.
        if (camera.locationId == 0) {
            selectedLocation = null
        } else {
            // A match is a top-level id or any sub-location id, and the latter also records the
            // pickup point. For example, with location A holding A1 (id 7) and camera.locationId
            // 7, A is selected and A1 is the pickup point. On a top-level match the pickup point
            // stays null.
            selectedLocation = locations.find { location ->
                if (location.locationId == camera.locationId) {
                    true
                } else {
                    selectedPickupPoint = location.subLocations?.firstOrNull { subLocation ->
                        subLocation.locationId == camera.locationId
                    }
                    selectedPickupPoint != null
                }
            }
        }
        viewState.setLocationsData(locations, selectedLocation)
        // The pickup list is sent only when the selected location has sub-locations.
        selectedLocation?.subLocations?.let {
            viewState.setPickupPointData(it, selectedPickupPoint)
        }
        // Only groups whose modelIds include the camera's model are shown.
        val groupsList = configurationGroups.filter { it.modelIds.contains(camera.modelId) }
        viewState.loadParametersGroups(groupsList)
        viewState.showSettingsScreen()
        viewState.showLoadingProgress(false)
    }

    fun onLocationChanged(camera: Camera, locationName: String?, pickupPointName: String?) {
        // A cleared location hides the pickup field and saves nothing.
        if (locationName.isNullOrEmpty()) {
            viewState.showPickupPoint(false)
            return
        }
        val camLocation = locations.find { it.locationName == locationName }
            ?: throw NullPointerException("Location \"$locationName\" not found in list(${locations.size})")
        val pickPointList = camLocation.subLocations
        when {
            // A location without sub-locations is saved directly.
            pickPointList.isNullOrEmpty() -> {
                viewState.showPickupPoint(false)
                saveLocation(camera, camLocation)
            }
            // A location with sub-locations is not saved until a pickup point is chosen; until
            // then the list is offered.
            pickupPointName.isNullOrEmpty() -> {
                viewState.showPickupPoint(true)
                viewState.setPickupPointData(pickPointList)
            }
            else -> {
                viewState.showPickupPoint(true)
                val camPickupPoint = pickPointList.find { it.locationName == pickupPointName }
                // An unknown pickup name throws IllegalStateException; otherwise the
                // sub-location's id is saved.
                checkNotNull(camPickupPoint) {
                    "SubLocation \"$pickupPointName\" not found in list(${pickPointList.size})"
                }
                saveLocation(camera, camPickupPoint)
            }
        }
    }

    private fun saveLocation(camera: Camera, location: Location) = presenterScope.launch {
        // Saving the camera's current id makes no remote call.
        if (camera.locationId == location.locationId) return@launch
        try {
            cameraRepository.setCameraLocationId(
                camera.longId, location.locationId
            )
        } catch (e: Exception) {
            e.printStackTrace()
            viewState.toast(R.string.camera_save_location_error)
            return@launch
        }
        // The local camera changes only after the remote save succeeds; a failure while updating
        // the view shows the same error toast.
        try {
            camera.locationId = location.locationId
            viewState.update(camera)
        } catch (e: Exception) {
            e.printStackTrace()
            viewState.toast(R.string.camera_save_location_error)
        }
    }

    private fun deleteCameraFromBilling(camera: Camera) = doWithLoader {
        // A missing billing record or a false delete result is thrown inside the block, so both
        // reach onError; the success toast and the removal from the view come only after deletion
        // is confirmed.
        withRetry(block = {
            val cameraBilling = billingRepository.getCameraBillingById(requireNotNull(camera.id) { INVALID_CAMERA_ID })
                ?: throw RuntimeException("Camera does not have billing id")
            val isCameraRemoved = billingRepository.deleteBillingCamera(cameraBilling.cameraIdVc)
            if (!isCameraRemoved) throw RuntimeException("Camera has not been removed")
            viewState.toast(R.string.camera_removed)
            viewState.deleteCamera(camera)
        }, onError = {
            logE("Error when cam deleting from billing", it)
            viewState.toast(R.string.camera_billing_id_not_found)
        })
    }

    companion object {
        private const val DATA_CHANGE_DELAY = 1500L
        private const val INVALID_CAMERA_ID = "Invalid camera id"

        /**
         * Created on first use under a lock on the companion object and shared by every presenter;
         * posted runnables run on the main thread.
         */
        private val handler by lazy(this) { Handler(Looper.getMainLooper()) }
    }
}
