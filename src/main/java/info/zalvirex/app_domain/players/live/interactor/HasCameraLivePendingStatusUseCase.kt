/*
 * Reports whether a camera's live stream is still pending: it was added less than 180000 ms ago
 * and its stream is not yet configured.
 */
package info.zalvirex.app_domain.players.live.interactor

import info.zalvirex.app_domain.cameras.ICameraRepository

class HasCameraLivePendingStatusUseCase(
    private val cameraRepository: ICameraRepository,
) {

    companion object {
        const val TIMEOUT_AFTER_ADDING_CAMERA_FOR_LIVE_STREAM = 180000L
    }
    operator fun invoke(camId: String): Boolean {
        val timeWhenAdded = cameraRepository.getTimeWhenAdded(camId, TIMEOUT_AFTER_ADDING_CAMERA_FOR_LIVE_STREAM)
        // Despite its name, this is true while the window is still open, before the 180000 ms have
        // passed.
        val hasTimeoutExceeded = System.currentTimeMillis() - timeWhenAdded < TIMEOUT_AFTER_ADDING_CAMERA_FOR_LIVE_STREAM

        return hasTimeoutExceeded && !cameraRepository.getIsConfiguredStream(camId)
    }
}
