/*
 * Builds navigation requests for the two actions that lead out of the launch screen. The auth
 * action carries no arguments. The main-flow action carries an optional cameraId in its argument
 * bundle.
 */
package info.zalvirex.app_common.presentation.launch

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import info.zalvirex.app_common.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class LaunchFragmentDirections private constructor() {
    private data class ActionLaunchFragmentToMainFlowFragment(
        val cameraId: String? = null) : NavDirections {
        override val actionId: Int = R.id.action_launchFragment_to_mainFlowFragment

        /**
         * A new Bundle is built each time this is read. cameraId is always put in, even when it is
         * null.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                return result
            }
    }

    companion object {
        /**
         * Returns an action-only request whose argument bundle is empty.
         */
        fun actionLaunchFragmentToAuthFlowFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_launchFragment_to_authFlowFragment)

        /**
         * With no argument, cameraId defaults to null, which ends up stored in the bundle as a
         * null string.
         */
        fun actionLaunchFragmentToMainFlowFragment(cameraId: String? = null): NavDirections =
                ActionLaunchFragmentToMainFlowFragment(cameraId)
    }
}
