/*
 * Carries one optional camera id into the main flow screen and converts it to and from a Bundle or
 * a SavedStateHandle under the key "cameraId". Writing always stores the key, even for a null id,
 * and reading treats a missing key the same as a stored null. So a round trip keeps the value, and
 * an absent id always comes back as null.
 */
package info.zalvirex.app_common.presentation.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainFlowFragmentArgs(
    val cameraId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("cameraId", this.cameraId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["cameraId"] = this.cameraId
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFlowFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = MainFlowFragmentArgs::class.java.classLoader
            val __cameraId : String?
            if (bundle.containsKey("cameraId")) {
                __cameraId = bundle.getString("cameraId")
            } else {
                __cameraId = null
            }
            return MainFlowFragmentArgs(
                cameraId = __cameraId
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            MainFlowFragmentArgs {
            val __cameraId : String?
            if (savedStateHandle.contains("cameraId")) {
                __cameraId = savedStateHandle["cameraId"]
            } else {
                __cameraId = null
            }
            return MainFlowFragmentArgs(
                cameraId = __cameraId
            )
        }
    }
}
