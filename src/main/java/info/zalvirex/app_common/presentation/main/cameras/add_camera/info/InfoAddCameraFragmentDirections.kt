/*
 * Builds the navigation directions that leave the add-camera info screen. Companion factory
 * functions wrap their arguments in private data classes that implement NavDirections, and
 * navigation then reads each one's actionId and arguments. Each read of arguments builds a new
 * Bundle. Each value goes in under a key equal to its property name: as Parcelable if its declared
 * class implements that, otherwise as Serializable, and otherwise an UnsupportedOperationException
 * is thrown. As data classes, two directions with equal arguments compare equal.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment
import info.zalvirex.app_domain.cameras.Camera
import java.io.Serializable

/**
 * The private constructor means callers only use the companion factories.
 */
class InfoAddCameraFragmentDirections private constructor() {
  private data class ActionInfoAddCameraFragmentToConnectCamera(
    val createdCamera: Camera
  ) : NavDirections {
    override val actionId: Int = R.id.action_infoAddCameraFragment_to_ConnectCamera

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test looks at the declared type Camera, not at the runtime object, so every call
        // takes the same branch and the cast in it matches that test.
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

  private data class ActionInfoAddCameraFragmentToPTSettings(
    val destination: PTSettingsFragment.Destination,
    val camera: Camera
  ) : NavDirections {
    override val actionId: Int = R.id.action_infoAddCameraFragment_to_PTSettings

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Destination is written before camera, so if both types fail the test, the exception
        // names the destination class.
        if (Parcelable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          throw UnsupportedOperationException(PTSettingsFragment.Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putParcelable("camera", this.camera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putSerializable("camera", this.camera as Serializable)
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The return type is NavDirections, which keeps the private data class out of callers' view.
     */
    fun actionInfoAddCameraFragmentToConnectCamera(createdCamera: Camera): NavDirections =
        ActionInfoAddCameraFragmentToConnectCamera(createdCamera)

    fun actionInfoAddCameraFragmentToPTSettings(destination: PTSettingsFragment.Destination,
        camera: Camera): NavDirections = ActionInfoAddCameraFragmentToPTSettings(destination,
        camera)
  }
}
