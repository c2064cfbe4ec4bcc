/*
 * Decides how the main flow opens a camera and runs start-up checks when the first view attaches.
 * A camera opens live when no timestamp is given. With a timestamp, the camera is fetched from the
 * server to choose between archive and live playback.
 */
package info.zalvirex.app_common.presentation.main

import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_domain.cameras.ICameraRepository
import info.zalvirex.app_domain.user.IUserRepository

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class MainFlowPresenter @Inject constructor(
    private val cameraRepository: ICameraRepository,
    private val userRepository: IUserRepository
) : ABasePresenter<IMainView>() {

    fun onOpenCameraRequested(camId: String, timestamp: Long?) {
        if (timestamp == null) {
            viewState.launchCameraLive(camId)
            return
        }
        doWithLoader {
            val camera = cameraRepository.getCameraFromServer(camId)
            // A null camera or one without archive falls back to live. For example, timestamp 5000
            // on a camera with archive opens the archive at 4000.
            if (camera?.hasArchive == true) {
                // Start the archive one second before the requested moment
                viewState.launchCameraArchive(camId, timestamp - 1000)
            } else {
                viewState.launchCameraLive(camId)
            }
        }
    }

    fun isDemoMode() = userRepository.isDemoModeEnabled()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.checkForNotificationPermission()
        // The notification permission check always runs, but the in-app update check runs only
        // when the app's isGoogleBuild flag is set.
        if (isInAppUpdateShowingRationale())
            viewState.checkForInAppUpdate()
    }

    private fun isInAppUpdateShowingRationale() = CommonApp.instance.isGoogleBuild
}
