/*
 * Carries the single required camera argument of the timezone screen between navigation and the
 * fragment. Writing picks Parcelable or Serializable storage by checking the Camera class at
 * runtime, and reading accepts either kind. Both directions use the "camera" key, so toBundle
 * output round-trips through fromBundle and toSavedStateHandle output round-trips through
 * fromSavedStateHandle. Reading throws rather than falling back to a default when the key is
 * missing or holds null.
 */
package info.zalvirex.app_common.presentation.settings.timezone

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.cameras.Camera
import java.io.Serializable

data class TimezoneFragmentArgs(
    val camera: Camera
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Camera implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
            result.putParcelable("camera", this.camera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
            result.putSerializable("camera", this.camera as Serializable)
        } else {
            // Camera implements neither interface, so no bundle can be built and the call throws
            // instead of dropping the argument.
            throw UnsupportedOperationException(Camera::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but stores into a SavedStateHandle, with the same type order and the same
     * failure.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimezoneFragmentArgs {
            // Sets the class loader before reading so the stored Camera can be unmarshalled with
            // the app's own classes.
            bundle.classLoader = TimezoneFragmentArgs::class.java.classLoader
            val __camera : Camera?
            if (bundle.containsKey("camera")) {
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    // bundle.get returns the stored object of either kind; casting to Camera?
                    // keeps a null so the next check can report it.
                    __camera = bundle.get("camera") as Camera?
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Example: a bundle with "camera" mapped to null passes the key check but fails
                // here.
                if (__camera == null) {
                    throw IllegalArgumentException("Argument \"camera\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // An absent key is reported separately from a null value, though both throw
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"camera\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return TimezoneFragmentArgs(__camera)
        }

        /**
         * Same checks as fromBundle, but with no class-loader step, since values are read through
         * SavedStateHandle.get.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimezoneFragmentArgs {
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
                    throw IllegalArgumentException("Argument \"camera\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"camera\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return TimezoneFragmentArgs(__camera)
        }
    }
}
