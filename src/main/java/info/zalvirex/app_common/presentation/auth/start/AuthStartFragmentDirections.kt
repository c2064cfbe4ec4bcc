/*
 * Wraps the two argument-free navigation actions that leave the auth start screen as
 * NavDirections. The private constructor leaves the companion functions as the only way in.
 */
package info.zalvirex.app_common.presentation.auth.start

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R

class AuthStartFragmentDirections private constructor() {
  companion object {
    fun actionAuthStartFragmentToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authStartFragment_to_signInFragment)

    fun actionAuthStartFragmentToSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authStartFragment_to_signUpFragment)
  }
}
