/*
 * Wraps the one required camera id string for the live player screen and converts it to and from a
 * Bundle or a SavedStateHandle. The two writers store it under the "cameraId" key, and the two
 * companion readers read that same key back. A reader throws IllegalArgumentException when the key
 * is absent or holds null, so writers and readers must keep the key string identical.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LivePlayerFragmentArgs(
    val cameraId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cameraId", this.cameraId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cameraId", this.cameraId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LivePlayerFragmentArgs {
            // The class loader is set before any read, so values the bundle has to unparcel are
            // loaded with this class's loader.
            bundle.setClassLoader(LivePlayerFragmentArgs::class.java.classLoader)
            val __cameraId : String?
            if (bundle.containsKey("cameraId")) {
                __cameraId = bundle.getString("cameraId")
                if (__cameraId == null) {
                    throw IllegalArgumentException("Argument \"cameraId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraId\" is missing and does not have an android:defaultValue")
            }
            return LivePlayerFragmentArgs(__cameraId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LivePlayerFragmentArgs {
            val __cameraId : String?
            if (savedStateHandle.contains("cameraId")) {
                __cameraId = savedStateHandle["cameraId"]
                if (__cameraId == null) {
                    throw IllegalArgumentException("Argument \"cameraId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraId\" is missing and does not have an android:defaultValue")
            }
            return LivePlayerFragmentArgs(__cameraId)
        }
    }
}
