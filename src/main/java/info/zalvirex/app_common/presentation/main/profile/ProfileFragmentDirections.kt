/*
 * Navigation directions for the profile screen, exposing its single argument-free action to the
 * change-password screen.
 */
package info.zalvirex.app_common.presentation.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import info.zalvirex.app_common.R

class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionProfileFragmentToChangePasswordFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileFragment_to_changePasswordFragment)
    }
}
