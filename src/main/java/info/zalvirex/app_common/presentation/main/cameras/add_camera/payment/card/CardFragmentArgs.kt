/*
 * Navigation arguments for CardFragment with one nullable serial number, stored under the key
 * "serialNumber". They convert to and from a Bundle and a SavedStateHandle. When reading, the key
 * must be present, but its value may be null.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CardFragmentArgs(val serialNumber: String?) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serialNumber", this.serialNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("serialNumber", this.serialNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardFragmentArgs {
            // Set so the bundle unparcels its contents with this app's classes.
            bundle.classLoader = CardFragmentArgs::class.java.classLoader
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            return CardFragmentArgs(__serialNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardFragmentArgs {
            val __serialNumber : String?
            if (savedStateHandle.contains("serialNumber")) {
                __serialNumber = savedStateHandle["serialNumber"]
            } else {
                throw IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            return CardFragmentArgs(__serialNumber)
        }
    }
}
