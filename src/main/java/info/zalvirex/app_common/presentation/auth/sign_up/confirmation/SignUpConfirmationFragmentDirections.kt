/*
 * Offers one argument-free navigation action, from the sign-up confirmation screen to
 * GLAddressesFragment, as NavDirections that a NavController can follow.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R

class SignUpConfirmationFragmentDirections private constructor() {
    companion object {
        fun actionSignUpConfirmationFragmentToGLAddressesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpConfirmationFragment_to_GLAddressesFragment)
    }
}
