/*
 * Builds the navigation directions that leave the input screen: one to the scan screen with no
 * arguments, and one to the info screen carrying the created camera. The private constructor
 * leaves the companion factories as the only entry points. The camera action builds a fresh Bundle
 * each time its arguments are read.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

class SerialNumberInputFragmentDirections private constructor() {
    /**
     * This class is private, so callers only see NavDirections. Being a data class, two actions
     * are equal when their cameras are equal.
     */
    private data class ActionSerialNumberInputToInfoAddCamera(
        val createdCamera: Camera
    ) : NavDirections {
        override val actionId: Int = R.id.action_SerialNumberInput_to_infoAddCamera

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the Camera class, not on the runtime object, and Parcelable
                // wins if both interfaces apply. If neither applies, the exception is thrown when
                // arguments are read during navigation, not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
                    result.putParcelable("createdCamera", this.createdCamera as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
                    result.putSerializable("createdCamera", this.createdCamera as Serializable)
                } else {
                    throw UnsupportedOperationException(Camera::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The fragment navigates with the raw action id instead of this factory; both use the same
         * id.
         */
        fun actionSerialNumberInputToSerialNumberScan(): NavDirections =
                ActionOnlyNavDirections(R.id.action_SerialNumberInput_to_SerialNumberScan)

        fun actionSerialNumberInputToInfoAddCamera(createdCamera: Camera): NavDirections =
                ActionSerialNumberInputToInfoAddCamera(createdCamera)
    }
}
