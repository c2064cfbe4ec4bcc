/*
 * Holds the single required navigation argument, the created Camera, under the key
 * "createdCamera". It converts that argument to and from a Bundle or a SavedStateHandle. Writing
 * prefers Parcelable over Serializable when Camera implements both, and every path throws
 * UnsupportedOperationException if Camera implements neither. Reading rejects a missing key or a
 * null value with IllegalArgumentException.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class InfoAddCameraFragmentArgs(
    val createdCamera: Camera
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type test is made on the Camera class, not on the instance, so every call takes the
        // same branch.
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
     * Mirrors toBundle, so a handle made here can be read back by fromSavedStateHandle.
     */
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
        fun fromBundle(bundle: Bundle): InfoAddCameraFragmentArgs {
            // Setting the class loader lets a Parcelable Camera be read back with the app's
            // classes.
            bundle.classLoader = InfoAddCameraFragmentArgs::class.java.classLoader
            val __createdCamera : Camera?
            if (bundle.containsKey("createdCamera")) {
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    // Both kinds are read the same way, because bundle.get returns the stored
                    // object however it was written.
                    __createdCamera = bundle.get("createdCamera") as Camera?
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is an error, because createdCamera is
                // non-null.
                if (__createdCamera == null) {
                    throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createdCamera\" is missing and does not have an android:defaultValue")
            }
            return InfoAddCameraFragmentArgs(__createdCamera)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoAddCameraFragmentArgs {
            val __createdCamera : Camera?
            if (savedStateHandle.contains("createdCamera")) {
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    // The same checks as fromBundle apply: a missing key or a stored null both end
                    // in IllegalArgumentException.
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
            return InfoAddCameraFragmentArgs(__createdCamera)
        }
    }
}
