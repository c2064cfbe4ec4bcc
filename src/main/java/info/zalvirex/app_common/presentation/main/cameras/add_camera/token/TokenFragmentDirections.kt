/*
 * Builds the navigation action that leads from the token screen to the camera naming screen, and
 * packs the camera into a Bundle under the key "createdCamera". With a private constructor and a
 * private action class, the companion factory is the only way to get this action, and it is typed
 * as NavDirections.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.token

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

class TokenFragmentDirections private constructor() {
    private data class ActionTokenToNameCamera(
        val createdCamera: Camera
    ) : NavDirections {
        /**
         * The action id comes from the app's navigation resources, and NavController uses it to
         * choose the destination.
         */
        override val actionId: Int = R.id.action_Token_to_NameCamera

        /**
         * This is recomputed on every read and prefers Parcelable over Serializable, as
         * TokenFragmentArgs does. The key here is "createdCamera", unlike the "camera" key used by
         * TokenFragmentArgs.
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

    companion object {
        /**
         * Returns the data class, so two actions built from equal cameras compare as equal.
         */
        fun actionTokenToNameCamera(createdCamera: Camera): NavDirections =
            ActionTokenToNameCamera(createdCamera)
    }
}
