/*
 * Carries the status screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys status, filePath and fileUri. status is required and has no
 * default, while filePath and fileUri default to null when their key is absent. Writing and
 * reading must use the same keys, because each from method looks them up by name.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class StatusCheckFragmentArgs(
    val status: Int,
    val filePath: String? = null,
    val fileUri: Uri? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("status", this.status)
        result.putString("filePath", this.filePath)
        // android.net.Uri implements Parcelable, so this branch is the one taken; a null fileUri
        // is stored as a null entry, so the key still exists.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("fileUri", this.fileUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putSerializable("fileUri", this.fileUri as Serializable?)
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("status", this.status)
        result.set("filePath", this.filePath)
        // As in toBundle, the key is set even when fileUri is null, so fromSavedStateHandle later
        // finds it and reads back null.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.set("fileUri", this.fileUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.set("fileUri", this.fileUri as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatusCheckFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the Parcelable Uri with this
            // app's classes.
            bundle.classLoader = StatusCheckFragmentArgs::class.java.classLoader
            val __status : Int
            // A missing status is an error rather than a default: fromBundle(Bundle()) throws
            // IllegalArgumentException.
            if (bundle.containsKey("status")) {
                __status = bundle.getInt("status")
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }

            val __filePath : String?
            if (bundle.containsKey("filePath")) {
                // getString still returns null if the key was stored with a null value, which
                // matches the nullable field.
                __filePath = bundle.getString("filePath")
            } else {
                __filePath = null
            }
            val __fileUri : Uri?
            if (bundle.containsKey("fileUri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    // The cast accepts null, so a stored null entry yields a null fileUri.
                    __fileUri = bundle.get("fileUri") as Uri?
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fileUri = null
            }
            return StatusCheckFragmentArgs(__status, __filePath, __fileUri)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                StatusCheckFragmentArgs {
            val __status : Int?
            if (savedStateHandle.contains("status")) {
                __status = savedStateHandle["status"]
                // A SavedStateHandle can hold null under the key, so a status that is present but
                // null is rejected separately.
                if (__status == null) {
                    throw IllegalArgumentException("Argument \"status\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
            }

            val __filePath : String?
            if (savedStateHandle.contains("filePath")) {
                __filePath = savedStateHandle["filePath"]
            } else {
                __filePath = null
            }
            val __fileUri : Uri?
            if (savedStateHandle.contains("fileUri")) {
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    __fileUri = savedStateHandle["fileUri"]
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __fileUri = null
            }
            return StatusCheckFragmentArgs(__status, __filePath, __fileUri)
        }
    }
}
