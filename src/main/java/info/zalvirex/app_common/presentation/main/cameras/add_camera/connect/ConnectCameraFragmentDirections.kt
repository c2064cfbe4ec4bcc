/*
 * Builds the navigation action from the connect screen to the timezone screen, passing the created
 * Camera along. The class cannot be instantiated; callers use actionConnectCameraToTimezone. That
 * method wraps the camera in a private NavDirections whose action id is
 * R.id.action_ConnectCamera_to_Timezone. Its arguments Bundle is rebuilt on every read. It stores
 * the camera under createdCamera as Parcelable or Serializable, depending on what the Camera class
 * implements, and throws UnsupportedOperationException if it implements neither.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

class ConnectCameraFragmentDirections private constructor() {
    private data class ActionConnectCameraToTimezone(
        val createdCamera: Camera
    ) : NavDirections {
        override val actionId: Int = R.id.action_ConnectCamera_to_Timezone

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
                    result.putParcelable("createdCamera", this.createdCamera as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    result.putSerializable("createdCamera", this.createdCamera as Serializable)
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionConnectCameraToTimezone(createdCamera: Camera): NavDirections =
                ActionConnectCameraToTimezone(createdCamera)
    }
}
