/*
 * Carries the one Camera argument for the installation-location screen between a typed object and
 * a navigation Bundle or SavedStateHandle. toBundle and toSavedStateHandle write the camera under
 * the key "createdCamera". fromBundle and fromSavedStateHandle read it back from that same key, so
 * the key must match on both sides. How Camera is stored is picked at run time: Parcelable is
 * checked first, then Serializable, and if the class implements neither, every method throws
 * UnsupportedOperationException. The readers reject a missing or null value with
 * IllegalArgumentException.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.cameras.Camera
import java.io.Serializable

data class InstallationLocationFragmentArgs(
    val createdCamera: Camera,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Camera that implements both interfaces is stored as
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
        fun fromBundle(bundle: Bundle): InstallationLocationFragmentArgs {
            // Setting the class loader before reading lets the Bundle find the Camera class when
            // it unparcels the stored value.
            bundle.classLoader = InstallationLocationFragmentArgs::class.java.classLoader
            val __createdCamera : Camera?
            if (bundle.containsKey("createdCamera")) {
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    // The cast to Camera? lets a stored null pass through to the explicit null
                    // check below instead of failing at the cast.
                    __createdCamera = bundle.get("createdCamera") as Camera?
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Because createdCamera is non-null, a key that is present but holds null is
                // rejected, just as a missing key is.
                if (__createdCamera == null) {
                    throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createdCamera\" is missing and does not have an android:defaultValue")
            }
            // Every other path has thrown by this point, so __createdCamera is non-null here.
            return InstallationLocationFragmentArgs(__createdCamera)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InstallationLocationFragmentArgs {
            val __createdCamera : Camera?
            if (savedStateHandle.contains("createdCamera")) {
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    // Reads the value as Camera?, then goes through the same null and missing-key
                    // checks as fromBundle.
                    __createdCamera = savedStateHandle["createdCamera"]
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
            return InstallationLocationFragmentArgs(__createdCamera)
        }
    }
}
