/*
 * Builds navigation directions for the action from the add-camera flow to the main flow, carrying
 * an optional camera id.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera

import android.os.Bundle
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R

class AddCameraFlowFragmentDirections private constructor() {
  companion object {
    fun actionAddCameraFlowFragmentToMainFlowFragment(cameraId: String? = null): NavDirections =
        ActionAddCameraFlowFragmentToMainFlowFragment(cameraId)
  }

  private data class ActionAddCameraFlowFragmentToMainFlowFragment(
    val cameraId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_addCameraFlowFragment_to_mainFlowFragment

    /**
     * A new Bundle is built on every read, and a null cameraId is still written under "cameraId",
     * so that key is always present.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("cameraId", this.cameraId)
      return result
    }
  }
}
