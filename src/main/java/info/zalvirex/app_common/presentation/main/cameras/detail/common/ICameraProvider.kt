/*
 * Gives access to the current camera, either as a property read directly or through a suspending
 * call; both may be null.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.common

import info.zalvirex.app_domain.cameras.Camera

interface ICameraProvider {
    @Deprecated("this method slows ui", ReplaceWith("getCurrentCamera()"))
    val currentCameraWithDelay: Camera?
    suspend fun getCurrentCamera(): Camera?
}
