/*
 * Builds NavDirections for the two actions that lead out of the scan screen. Each private data
 * class pairs an action id with a Bundle that is rebuilt every time arguments is read. The outer
 * constructor is private, so the companion functions are the only way to get these objects.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

class SerialNumberScanFragmentDirections private constructor() {
    private data class ActionSerialNumberScanToSerialNumberInput(
        val needRequestPermission: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.action_SerialNumberScan_to_SerialNumberInput

        /**
         * The getter makes a new Bundle on each access, so later reads never share one instance.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putBoolean("needRequestPermission", this@ActionSerialNumberScanToSerialNumberInput.needRequestPermission)
        }
    }

    private data class ActionSerialNumberScanToInfoAddCameraFragment(
        val createdCamera: Camera,
    ) : NavDirections {
        override val actionId: Int = R.id.action_SerialNumberScan_to_infoAddCameraFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle get() = Bundle().apply {
            when {
                // Parcelable is checked first, so a Camera that implements both goes as a
                // Parcelable. If it implements neither, the error is thrown when arguments is
                // read, not when the direction is created.
                Parcelable::class.java.isAssignableFrom(Camera::class.java) -> {
                    putParcelable("createdCamera", this@ActionSerialNumberScanToInfoAddCameraFragment.createdCamera as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(Camera::class.java) -> {
                    putSerializable("createdCamera", this@ActionSerialNumberScanToInfoAddCameraFragment.createdCamera as Serializable)
                }
                else -> throw UnsupportedOperationException(Camera::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        fun actionSerialNumberScanToSerialNumberInput(needRequestPermission: Boolean = true): NavDirections =
            ActionSerialNumberScanToSerialNumberInput(needRequestPermission)

        fun actionSerialNumberScanToInfoAddCameraFragment(createdCamera: Camera): NavDirections =
            ActionSerialNumberScanToInfoAddCameraFragment(createdCamera)
    }
}
