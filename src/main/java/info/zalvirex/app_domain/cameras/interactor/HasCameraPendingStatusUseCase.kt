/*
 * Reports whether a camera was added within the last six minutes, using the add time stored in the
 * repository.
 */
package info.zalvirex.app_domain.cameras.interactor

import info.zalvirex.app_domain.cameras.ICameraRepository

/**
 * Check whether camera was added recently and is still pending
 *
 * @param cameraRepository to store states of cameras
 */
class HasCameraPendingStatusUseCase(
    private val cameraRepository: ICameraRepository
) {

    operator fun invoke(camId: String): Boolean {
        // A blank ID skips the lookup and uses 0L, the same default the lookup is given, so the
        // elapsed time far exceeds the timeout and the result is false.
        val addingTime = if (camId.isNotBlank()) {
            cameraRepository.getTimeWhenAdded(camId, 0L)
        } else 0L
        val actualTime = System.currentTimeMillis()

        // The timeout is 360000 ms, so a camera added 5 minutes ago (300000 ms) gives true.
        return actualTime - addingTime < TIMEOUT_AFTER_ADDING_CAMERA_FOR_PREVIEW
    }

    companion object {

        // ms * s * m
        private const val TIMEOUT_AFTER_ADDING_CAMERA_FOR_PREVIEW = 1000 * 60 * 6
    }
}
