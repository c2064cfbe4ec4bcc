/*
 * Carries a camera id and a timestamp between navigation destinations and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "cameraId" and "timestamp". Both to-methods
 * always write both keys. A key that is missing on read becomes -1. fromSavedStateHandle rejects a
 * key that is present but null with IllegalArgumentException. fromBundle reads through getLong,
 * which returns a primitive, so it has no null case.
 */
package info.zalvirex.app_common.presentation.main.events

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * -1 is the value used when an argument is not given, matching the fallback in both readers.
 */
data class EventListFragmentArgs(
    val cameraId: Long = -1,
    val timestamp: Long = -1
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("cameraId", this.cameraId)
        result.putLong("timestamp", this.timestamp)
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cameraId", this.cameraId)
        result.set("timestamp", this.timestamp)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): EventListFragmentArgs {
            // The class loader is set on the bundle before any values are read from it.
            bundle.setClassLoader(EventListFragmentArgs::class.java.classLoader)
            val __cameraId : Long
            if (bundle.containsKey("cameraId")) {
                __cameraId = bundle.getLong("cameraId")
            } else {
                __cameraId = -1
            }
            val __timestamp : Long
            if (bundle.containsKey("timestamp")) {
                __timestamp = bundle.getLong("timestamp")
            } else {
                __timestamp = -1
            }
            return EventListFragmentArgs(__cameraId, __timestamp)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EventListFragmentArgs {
            val __cameraId : Long?
            if (savedStateHandle.contains("cameraId")) {
                // The handle returns a nullable value, so a stored null must be caught here rather
                // than passed to the non-null constructor.
                __cameraId = savedStateHandle["cameraId"]
                if (__cameraId == null) {
                    throw IllegalArgumentException("Argument \"cameraId\" of type long does not support null values")
                }
            } else {
                __cameraId = -1
            }
            val __timestamp : Long?
            if (savedStateHandle.contains("timestamp")) {
                __timestamp = savedStateHandle["timestamp"]
                if (__timestamp == null) {
                    throw IllegalArgumentException("Argument \"timestamp\" of type long does not support null values")
                }
            } else {
                __timestamp = -1
            }
            return EventListFragmentArgs(__cameraId, __timestamp)
        }
    }
}
