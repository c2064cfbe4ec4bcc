/*
 * Holds the naming screen's single required argument, createdCamera, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "createdCamera". The write methods check at run time
 * which interface Camera implements, preferring Parcelable over Serializable. The read methods
 * accept either form. A missing key or a stored null raises IllegalArgumentException. A Camera
 * that is neither Parcelable nor Serializable raises UnsupportedOperationException in every
 * method. NameCameraFragmentDirections writes the same key, so both files must keep the key string
 * identical.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class NameCameraFragmentArgs(
    val createdCamera: Camera
) : NavArgs {
    /**
     * Parcelable is tested first, so a Camera implementing both interfaces is always stored as
     * Parcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
            // The class check on the line above is what makes this cast hold.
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
     * Uses the same branch order as toBundle, so both containers hold the camera in the same form.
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
        fun fromBundle(bundle: Bundle): NameCameraFragmentArgs {
            // Sets the bundle's class loader so it can find the app's Camera class when it
            // rebuilds the stored object.
            bundle.classLoader = NameCameraFragmentArgs::class.java.classLoader
            val __createdCamera : Camera?
            if (bundle.containsKey("createdCamera")) {
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    // The raw get returns either stored form, and both can be cast directly to
                    // Camera?.
                    __createdCamera = bundle.get("createdCamera") as Camera?
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but explicitly holds null is rejected the same way as a
                // missing key.
                if (__createdCamera == null) {
                    throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a bundle without the key cannot produce
                // args.
                throw IllegalArgumentException("Required argument \"createdCamera\" is missing "
                        + "and does not have an android:defaultValue")
            }
            return NameCameraFragmentArgs(__createdCamera)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NameCameraFragmentArgs {
            val __createdCamera : Camera?
            if (savedStateHandle.contains("createdCamera")) {
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    // The typed get infers Camera? from the declared variable, so no explicit cast
                    // is needed here.
                    __createdCamera = savedStateHandle["createdCamera"]
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__createdCamera == null) {
                    throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null "
                            + "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"createdCamera\" is missing "
                        + "and does not have an android:defaultValue")
            }
            return NameCameraFragmentArgs(__createdCamera)
        }
    }
}
