/*
 * Carries the one required navigation argument of the connect screen, the created Camera, to and
 * from a Bundle or a SavedStateHandle under the key createdCamera. Writing uses Parcelable storage
 * when the Camera class implements Parcelable, otherwise Serializable, and throws
 * UnsupportedOperationException if it implements neither. The check is made on the class, so every
 * call takes the same branch. Reading requires the key to be present and its value non-null, and
 * throws IllegalArgumentException otherwise, so a Bundle made by toBundle reads back through
 * fromBundle.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

data class ConnectCameraFragmentArgs(
    val createdCamera: Camera
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Camera implementing both interfaces is stored as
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
        fun fromBundle(bundle: Bundle): ConnectCameraFragmentArgs {
            // Points the bundle at this class's loader so the stored Camera class can be resolved
            // when the bundle is unparcelled.
            bundle.classLoader = ConnectCameraFragmentArgs::class.java.classLoader
            val __createdCamera : Camera?
            if (bundle.containsKey("createdCamera")) {
                // Either interface is enough for reading; a stored value of some other type makes
                // the cast to Camera? throw ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    __createdCamera = bundle.get("createdCamera") as Camera?
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected, just as a missing key is.
                if (__createdCamera == null) {
                    throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createdCamera\" is missing and does not have an android:defaultValue")
            }
            return ConnectCameraFragmentArgs(__createdCamera)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectCameraFragmentArgs {
            // Same rules as fromBundle, but reads from a SavedStateHandle and sets no class
            // loader.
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
            return ConnectCameraFragmentArgs(__createdCamera)
        }
    }
}
