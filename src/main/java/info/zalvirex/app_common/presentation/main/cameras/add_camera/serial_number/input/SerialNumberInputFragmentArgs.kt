/*
 * Converts the screen's single boolean navigation argument between its typed form and a Bundle or
 * SavedStateHandle. When the key is missing from either source, the value is true, so only an
 * explicit false turns the permission prompt off. Reading and writing use the same key string, and
 * renaming it in one place breaks the round trip.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SerialNumberInputFragmentArgs(
    val needRequestPermission: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("needRequestPermission", this.needRequestPermission)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["needRequestPermission"] = this.needRequestPermission
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SerialNumberInputFragmentArgs {
            // The class loader is set before any values are read, so the bundle unparcels with
            // this app's loader.
            bundle.classLoader = SerialNumberInputFragmentArgs::class.java.classLoader
            val _needRequestPermission: Boolean
            if (bundle.containsKey("needRequestPermission")) {
                _needRequestPermission = bundle.getBoolean("needRequestPermission")
            } else {
                _needRequestPermission = true
            }
            return SerialNumberInputFragmentArgs(_needRequestPermission)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SerialNumberInputFragmentArgs
                {
            // A SavedStateHandle can map the key to null, so presence is checked apart from the
            // value. A key with no entry yields true, while a key mapped to null throws
            // IllegalArgumentException instead of falling back.
            val _needRequestPermission : Boolean?
            if (savedStateHandle.contains("needRequestPermission")) {
                _needRequestPermission = savedStateHandle["needRequestPermission"]
                if (_needRequestPermission == null) {
                    throw IllegalArgumentException("Argument \"needRequestPermission\" of type boolean does not support null values")
                }
            } else {
                _needRequestPermission = true
            }
            return SerialNumberInputFragmentArgs(_needRequestPermission)
        }
    }
}
