/*
 * Builds the navigation actions that lead out of the installation-location screen. Each private
 * action class pairs a destination action id with the arguments it packs into a new Bundle each
 * time arguments is read. The outer class has a private constructor, so the companion factories
 * are the only way to create these actions. One action passes the created camera to the naming
 * step. The other passes a camera and a Location to the token step.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Location
import java.io.Serializable

class InstallationLocationFragmentDirections private constructor() {
  private data class ActionInstallationLocationToNameCamera(
    val createdCamera: Camera
  ) : NavDirections {
    /**
     * The arguments store the camera under "createdCamera", using the same key and the same
     * Parcelable-then-Serializable choice as InstallationLocationFragmentArgs.
     */
    override val actionId: Int = R.id.action_InstallationLocation_to_NameCamera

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

  private data class ActionInstallationLocationToToken(
    val camera: Camera,
    val location: Location
  ) : NavDirections {
    override val actionId: Int = R.id.action_InstallationLocation_to_Token

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putParcelable("camera", this.camera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putSerializable("camera", this.camera as Serializable)
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Location is checked separately from Camera, so the two values may be stored in different
        // forms. A Location that implements neither interface throws only after the camera has
        // already been written to the Bundle, which is then discarded.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
          result.putParcelable("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
          result.putSerializable("location", this.location as Serializable)
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Returned as NavDirections, so callers see only actionId and arguments.
     */
    fun actionInstallationLocationToNameCamera(createdCamera: Camera): NavDirections =
        ActionInstallationLocationToNameCamera(createdCamera)

    fun actionInstallationLocationToToken(camera: Camera, location: Location): NavDirections =
        ActionInstallationLocationToToken(camera, location)
  }
}
