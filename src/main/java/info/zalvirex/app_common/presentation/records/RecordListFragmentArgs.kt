/*
 * Holds the one navigation argument, cameraId, which is a Long that defaults to 0. It converts the
 * argument to and from a Bundle or a SavedStateHandle under the key "cameraId". Both readers fall
 * back to 0 when the key is absent, so callers cannot tell a missing id from an id of 0.
 */
package info.zalvirex.app_common.presentation.records

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

/**
 * Автоматически сгенерированный класс, хранящий входные аргументы для [RecordListFragment]
 */
data class RecordListFragmentArgs(val cameraId: Long = 0) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("cameraId", this.cameraId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cameraId", this.cameraId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecordListFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel its values with
            // this app's classes.
            bundle.classLoader = RecordListFragmentArgs::class.java.classLoader
            val __cameraId : Long
            if (bundle.containsKey("cameraId")) {
                __cameraId = bundle.getLong("cameraId")
            } else {
                __cameraId = 0
            }
            return RecordListFragmentArgs(__cameraId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecordListFragmentArgs {
            val __cameraId : Long?
            if (savedStateHandle.contains("cameraId")) {
                __cameraId = savedStateHandle["cameraId"]
                // A key that is present but holds null is rejected, while an absent key yields 0.
                if (__cameraId == null) {
                    throw IllegalArgumentException("Argument \"cameraId\" of type long does not support null values")
                }
            } else {
                __cameraId = 0
            }
            return RecordListFragmentArgs(__cameraId)
        }
    }
}
