/*
 * Moves the two required navigation arguments, destination and camera, in and out of a Bundle or a
 * SavedStateHandle under the keys "destination" and "camera". When writing, each value is stored
 * as Parcelable or Serializable depending on which interface its declared class implements, and
 * UnsupportedOperationException is thrown if it implements neither. When reading, both keys must
 * be present with non-null values, or IllegalArgumentException is thrown. The writers and readers
 * must use the same key strings, or reading back what was written fails as a missing argument.
 */
package info.zalvirex.app_common.presentation.omnipt

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

public data class PTSettingsFragmentArgs(
  public val destination: PTSettingsFragment.Destination,
  public val camera: Camera
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java)) {
      result.putParcelable("destination", this.destination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java)) {
      result.putSerializable("destination", this.destination as Serializable)
    } else {
      throw UnsupportedOperationException(PTSettingsFragment.Destination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Camera goes through the same type test as destination: Parcelable first, then Serializable,
    // otherwise an exception that stops the build of the Bundle.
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

  /**
   * Follows the same branches as toBundle, but stores the values with set on a new
   * SavedStateHandle instead of the typed Bundle puts.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java)) {
      result.set("destination", this.destination as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java)) {
      result.set("destination", this.destination as Serializable)
    } else {
      throw UnsupportedOperationException(PTSettingsFragment.Destination::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
      result.set("camera", this.camera as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
      result.set("camera", this.camera as Serializable)
    } else {
      throw UnsupportedOperationException(Camera::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PTSettingsFragmentArgs {
      // The class loader is set before any read so that Bundle can rebuild Parcelable or
      // Serializable classes from this module rather than only platform classes.
      bundle.classLoader = PTSettingsFragmentArgs::class.java.classLoader
      // Declared nullable so that a stored null can be caught by the explicit check below rather
      // than by the cast.
      val __destination : PTSettingsFragment.Destination?
      if (bundle.containsKey("destination")) {
        if (Parcelable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java) ||
            Serializable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java)) {
          // The value is read untyped and then cast, so a value of another type under this key
          // fails with ClassCastException.
          __destination = bundle.get("destination") as PTSettingsFragment.Destination?
        } else {
          throw UnsupportedOperationException(PTSettingsFragment.Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__destination == null) {
          throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
      }
      // Camera is read with the same three outcomes as destination: missing key, null value or an
      // unsupported type each throw.
      val __camera : Camera?
      if (bundle.containsKey("camera")) {
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
            Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          __camera = bundle.get("camera") as Camera?
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__camera == null) {
          throw IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"camera\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here because every null or missing path above throws, so Kotlin
      // smart-casts them.
      return PTSettingsFragmentArgs(__destination, __camera)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PTSettingsFragmentArgs {
      val __destination : PTSettingsFragment.Destination?
      if (savedStateHandle.contains("destination")) {
        if (Parcelable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java) ||
            Serializable::class.java.isAssignableFrom(PTSettingsFragment.Destination::class.java)) {
          // The typed get does not check the type itself, so a stored value of another type only
          // fails when it is later used as a Destination.
          __destination = savedStateHandle.get<PTSettingsFragment.Destination?>("destination")
        } else {
          throw UnsupportedOperationException(PTSettingsFragment.Destination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__destination == null) {
          throw IllegalArgumentException("Argument \"destination\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
      }
      // The camera checks mirror those for destination, so both arguments are always required
      // here.
      val __camera : Camera?
      if (savedStateHandle.contains("camera")) {
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
            Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          __camera = savedStateHandle.get<Camera?>("camera")
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__camera == null) {
          throw IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"camera\" is missing and does not have an android:defaultValue")
      }
      return PTSettingsFragmentArgs(__destination, __camera)
    }
  }
}
