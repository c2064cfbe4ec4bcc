/*
 * Builds the navigation directions that lead from the camera settings screen to five other
 * screens. Two of the actions carry no arguments and wrap only an action id. The other three use
 * private data classes that pair a fixed action id with argument values, and they rebuild the
 * arguments Bundle each time it is read. Callers receive these only as NavDirections from the
 * companion functions, and the private constructor stops the outer class from being created.
 */
package info.zalvirex.app_common.presentation.settings.cam

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.omnipt.PTSettingsFragment.Destination
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.configuration.ParametersGroup
import java.io.Serializable

class CamSettingsFragmentDirections private constructor() {
  companion object {
    public fun actionCamSettingsFragmentToNotifySettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_camSettingsFragment_to_notifySettingsFragment)

    public fun actionCamSettingsFragmentToCamSharedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_camSettingsFragment_to_camSharedFragment)

    /**
     * Destination and camera travel together, and the navigation layer reads them back from the
     * Bundle under the keys "destination" and "camera".
     */
    public fun actionCamSettingsFragmentToPTSettingsFragment(destination: Destination, camera: Camera): NavDirections =
        ActionCamSettingsFragmentToPTSettingsFragment(destination, camera)

    public fun actionCamSettingsFragmentToConfigParameterFragment(camId: Long, group: ParametersGroup):
        NavDirections = ActionCamSettingsFragmentToConfigParameterFragment(camId, group)

    public fun actionCamSettingsFragmentToTimezoneFragment(camera: Camera): NavDirections =
        ActionCamSettingsFragmentToTimezoneFragment(camera)
  }

  /**
   * As a data class, two instances with equal destination and camera compare equal.
   */
  private data class ActionCamSettingsFragmentToPTSettingsFragment(
    public val destination: Destination,
    public val camera: Camera
  ) : NavDirections {
    public override val actionId: Int = R.id.action_camSettingsFragment_to_PTSettingsFragment

    /**
     * Each cast is reached only after isAssignableFrom has confirmed the runtime type, so the cast
     * warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Destination::class.java)) {
          result.putSerializable("destination", this.destination as Serializable)
        } else {
          // The exception is thrown when arguments is read, not when the directions object is
          // built, so an unsupported type fails only at navigation time.
          throw UnsupportedOperationException(Destination::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putParcelable("camera", this.camera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putSerializable("camera", this.camera as Serializable)
        } else {
          throw UnsupportedOperationException(Camera::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  private data class ActionCamSettingsFragmentToConfigParameterFragment(
    public val camId: Long,
    public val group: ParametersGroup
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_camSettingsFragment_to_configParameterFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // camId is a primitive Long, so it is stored directly with no type check, and zero or
        // negative ids pass through unchanged.
        result.putLong("camId", this.camId)
        // Uses the same Parcelable-then-Serializable order as the other actions, here for the
        // group under the key "group".
        if (Parcelable::class.java.isAssignableFrom(ParametersGroup::class.java)) {
          result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParametersGroup::class.java)) {
          result.putSerializable("group", this.group as Serializable)
        } else {
          throw UnsupportedOperationException(ParametersGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }

  /**
   * Stores the camera under the key "camera", the same key the PT settings action uses for its
   * camera.
   */
  private data class ActionCamSettingsFragmentToTimezoneFragment(
    public val camera: Camera
  ) : NavDirections {
    public override val actionId: Int = R.id.action_camSettingsFragment_to_timezoneFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putParcelable("camera", this.camera as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          result.putSerializable("camera", this.camera as Serializable)
        } else {
          throw UnsupportedOperationException(Camera::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
      }
  }
}
