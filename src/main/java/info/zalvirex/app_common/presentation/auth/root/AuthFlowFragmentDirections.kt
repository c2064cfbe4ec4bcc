/*
 * Builds the navigation action from the auth flow to the main flow, carrying an optional cameraId
 * argument.
 */
package info.zalvirex.app_common.presentation.auth.root

import android.os.Bundle

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R

class AuthFlowFragmentDirections private constructor() {
  companion object {
    fun actionAuthFlowFragmentToMainFlowFragment(cameraId: String? = null): NavDirections =
        ActionAuthFlowFragmentToMainFlowFragment(cameraId)
  }

  private data class ActionAuthFlowFragmentToMainFlowFragment(
    val cameraId: String? = null,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_authFlowFragment_to_mainFlowFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cameraId", this.cameraId)
        return result
      }
  }
}
