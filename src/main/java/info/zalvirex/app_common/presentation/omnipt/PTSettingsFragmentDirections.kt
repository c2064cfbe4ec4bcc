/*
 * Builds the navigation action from the PT settings screen to camera connection, putting the
 * created camera into the argument Bundle under "createdCamera". The outer class cannot be
 * instantiated; callers use the companion factory, which returns the action as a NavDirections.
 */
package info.zalvirex.app_common.presentation.omnipt

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

public class PTSettingsFragmentDirections private constructor() {
  private data class ActionPTSettingsToConnectCamera(
    public val createdCamera: Camera
  ) : NavDirections {
    /**
     * The action id comes from the navigation resources and tells the navigator which transition
     * to run.
     */
    public override val actionId: Int = R.id.action_PTSettings_to_ConnectCamera

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

  public companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private data class.
     */
    public fun actionPTSettingsToConnectCamera(createdCamera: Camera): NavDirections =
        ActionPTSettingsToConnectCamera(createdCamera)
  }
}
