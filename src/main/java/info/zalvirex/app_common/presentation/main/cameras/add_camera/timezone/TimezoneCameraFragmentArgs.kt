/*
 * Carries the single required argument, the newly created Camera, for the timezone destination. It
 * converts that argument to and from a Bundle or a SavedStateHandle under the key createdCamera.
 * Writing chooses Parcelable first, then Serializable, based on Camera's class, and reading
 * accepts either and casts the value back to Camera. A missing key or a null value makes both
 * readers throw IllegalArgumentException. A Camera class that is neither Parcelable nor
 * Serializable makes every method throw UnsupportedOperationException.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

data class TimezoneCameraFragmentArgs(
  val createdCamera: Camera
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a Camera implementing both is stored as a
    // Parcelable.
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

  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): TimezoneCameraFragmentArgs {
      // Sets this class's loader on the bundle before reading, so that the Camera value is
      // unparcelled with the app's classes.
      bundle.setClassLoader(TimezoneCameraFragmentArgs::class.java.classLoader)
      val __createdCamera : Camera?
      if (bundle.containsKey("createdCamera")) {
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
            Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          // A stored null comes back as null and is rejected by the check below. A stored value of
          // another type fails this cast with ClassCastException.
          __createdCamera = bundle.get("createdCamera") as Camera?
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__createdCamera == null) {
          throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"createdCamera\" is missing and does not have an android:defaultValue")
      }
      // Both null paths have thrown by this point, so __createdCamera smart-casts to Camera for
      // the constructor.
      return TimezoneCameraFragmentArgs(__createdCamera)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimezoneCameraFragmentArgs {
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
      return TimezoneCameraFragmentArgs(__createdCamera)
    }
  }
}
