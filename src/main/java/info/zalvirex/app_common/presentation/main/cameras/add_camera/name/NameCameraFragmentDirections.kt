/*
 * Builds the two navigation actions that leave the naming screen: one to payment method and one to
 * completing the camera addition. Both carry the created camera under the key "createdCamera",
 * which is the key NameCameraFragmentArgs reads. The outer constructor and the action classes are
 * private, so callers can only obtain NavDirections from the companion factories. Each action's
 * arguments getter builds a new Bundle on every read, using the same Parcelable-first rule as the
 * args class.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

class NameCameraFragmentDirections private constructor() {
    private data class ActionNameCameraToPaymentMethod(
        val createdCamera: Camera
    ) : NavDirections {
        /**
         * Identifies the action in the navigation graph. The NavController uses it together with
         * arguments.
         */
        override val actionId: Int = R.id.action_NameCamera_to_PaymentMethod

        /**
         * This is a getter, not a stored Bundle, so each read builds a new Bundle from the current
         * camera.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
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

    /**
     * Differs from the payment action only in actionId. Because it is a data class, two instances
     * with equal cameras compare equal.
     */
    private data class ActionNameCameraToCompleteAddingCamera(
        val createdCamera: Camera
    ) : NavDirections {
        override val actionId: Int = R.id.action_NameCamera_to_CompleteAddingCamera

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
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
         * Returns the interface type, so callers cannot depend on the private class.
         */
        fun actionNameCameraToPaymentMethod(createdCamera: Camera): NavDirections =
                ActionNameCameraToPaymentMethod(createdCamera)

        fun actionNameCameraToCompleteAddingCamera(createdCamera: Camera): NavDirections =
                ActionNameCameraToCompleteAddingCamera(createdCamera)
    }
}
