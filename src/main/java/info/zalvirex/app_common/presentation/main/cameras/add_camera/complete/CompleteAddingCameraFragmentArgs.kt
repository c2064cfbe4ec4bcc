/*
 * Holds the one required navigation argument, createdCamera, and converts it between a typed
 * object, a Bundle and a SavedStateHandle. In each direction the storage form is chosen at runtime
 * by checking which interface Camera implements, Parcelable first and then Serializable. If Camera
 * implements neither, UnsupportedOperationException is thrown. Reading back needs the key to be
 * present with a non-null value, else IllegalArgumentException is thrown, so there is no default
 * camera.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.complete

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.cameras.Camera
import java.io.Serializable

data class CompleteAddingCameraFragmentArgs(
  val createdCamera: Camera
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the Camera class, not on the instance, so every camera takes the same
    // branch. A class that implements both interfaces is stored as Parcelable.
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

  /**
   * Does the same as toBundle but writes into a new SavedStateHandle, for code that reads
   * arguments from saved state rather than from a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
      result.set("createdCamera", this.createdCamera as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
      result.set("createdCamera", this.createdCamera as Serializable)
    } else {
      throw UnsupportedOperationException(Camera::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CompleteAddingCameraFragmentArgs {
      // Setting the class loader lets the Bundle unparcel Camera with a loader that knows the
      // app's classes.
      bundle.classLoader = CompleteAddingCameraFragmentArgs::class.java.classLoader
      val __createdCamera : Camera?
      if (bundle.containsKey("createdCamera")) {
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
            Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          // Bundle.get returns the value in whichever form it was stored, so one cast covers both
          // the Parcelable and the Serializable case.
          __createdCamera = bundle.get("createdCamera") as Camera?
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Catches a key that is present but holds null, separately from the missing-key case
        // below.
        if (__createdCamera == null) {
          throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"createdCamera\" is missing and does not have an android:defaultValue")
      }
      return CompleteAddingCameraFragmentArgs(__createdCamera)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CompleteAddingCameraFragmentArgs {
      val __createdCamera : Camera?
      if (savedStateHandle.contains("createdCamera")) {
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
            Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          __createdCamera = savedStateHandle.get<Camera?>("createdCamera")
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__createdCamera == null) {
          throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"createdCamera\" is missing and does not have an android:defaultValue")
      }
      return CompleteAddingCameraFragmentArgs(__createdCamera)
    }
  }
}
