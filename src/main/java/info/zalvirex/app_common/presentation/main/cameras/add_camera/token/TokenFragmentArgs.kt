/*
 * Carries the two required arguments of the token screen, a camera and a location, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "camera" and "location". The
 * writers and readers depend on those same keys. Each value is stored as Parcelable when its class
 * implements Parcelable, otherwise as Serializable, and any other class makes the conversion throw
 * UnsupportedOperationException. The readers reject both a missing key and a key holding null with
 * IllegalArgumentException, so a successful read always yields two non-null values.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.token

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Location

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, and the readers check for null before calling this constructor.
 */
data class TokenFragmentArgs(
    val camera: Camera,
    val location: Location
) : NavArgs {
    /**
     * Builds the Bundle form of these arguments. Each cast below runs only inside the branch whose
     * reflection check showed that the class implements that interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a Camera that implements both Parcelable and Serializable
        // is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
            result.putParcelable("camera", this.camera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
            result.putSerializable("camera", this.camera as Serializable)
        } else {
            throw UnsupportedOperationException(Camera::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Location goes through the same three-way choice, independently of how Camera was stored.
        // If this throws, the camera entry has already been put, but the partly filled Bundle is
        // never returned.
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

    /**
     * Does the same conversion as toBundle, but into a SavedStateHandle, whose single set method
     * takes either kind of value. The keys match so that fromSavedStateHandle can read the result
     * back.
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
        if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
            result.set("location", this.location as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
            result.set("location", this.location as Serializable)
        } else {
            throw UnsupportedOperationException(Location::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): TokenFragmentArgs {
            // Setting the class loader lets the Bundle unparcel Camera and Location using this
            // app's classes.
            bundle.classLoader = TokenFragmentArgs::class.java.classLoader
            val __camera : Camera?
            if (bundle.containsKey("camera")) {
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    // bundle.get returns whatever is stored under the key. The cast to Camera?
                    // lets null through and throws ClassCastException if a value of another type
                    // was stored there.
                    __camera = bundle.get("camera") as Camera?
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is reported separately from an absent key.
                // A Bundle with camera mapped to null lands here, while a Bundle without the key
                // goes to the else branch below.
                if (__camera == null) {
                    throw IllegalArgumentException("""Argument "camera" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"camera\" is missing and does not have an android:defaultValue")
            }
            val __location : Location?
            if (bundle.containsKey("location")) {
                if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
                        Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    // Location is read the same way, so a Bundle with a valid camera but no
                    // location still throws. Both keys are required.
                    __location = bundle.get("location") as Location?
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__location == null) {
                    throw IllegalArgumentException("""Argument "location" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to non-null here, because every null or missing case
            // above has already thrown.
            return TokenFragmentArgs(__camera, __location)
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TokenFragmentArgs {
            val __camera : Camera?
            if (savedStateHandle.contains("camera")) {
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
                        Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    __camera = savedStateHandle.get<Camera?>("camera")
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The null check and error messages match fromBundle, except that these messages
                // have no trailing period.
                if (__camera == null) {
                    throw IllegalArgumentException("""Argument "camera" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"camera\" is missing and does not have an android:defaultValue")
            }
            val __location : Location?
            if (savedStateHandle.contains("location")) {
                if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
                        Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    __location = savedStateHandle.get<Location?>("location")
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__location == null) {
                    throw IllegalArgumentException("""Argument "location" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue")
            }
            return TokenFragmentArgs(__camera, __location)
        }
    }
}
