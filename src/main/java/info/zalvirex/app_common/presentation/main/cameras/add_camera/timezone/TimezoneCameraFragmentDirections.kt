/*
 * Builds the navigation action that carries a newly set up camera from the timezone step to the
 * installation-location destination. Callers get it only through the companion factory, and the
 * Bundle is rebuilt on each read of arguments.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

class TimezoneCameraFragmentDirections private constructor() {
    private data class ActionTimezoneCameraToInstallationLocation(val createdCamera: Camera) :
        NavDirections {
        override val actionId: Int = R.id.action_TimezoneCamera_to_InstallationLocation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a Camera implementing both is stored as Parcelable.
            // If it implements neither, reading arguments throws instead of returning a Bundle.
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
        fun actionTimezoneCameraToInstallationLocation(createdCamera: Camera):
                NavDirections = ActionTimezoneCameraToInstallationLocation(createdCamera)
    }
}
