/*
 * Builds the navigation actions that leave the sign-in screen. One is an argument-free action to
 * sign-up, and one to password restore carries request params and a lifetime value. The restore
 * action is a private data class that callers reach only through the companion factory. Its
 * arguments getter packs the params into a Bundle according to a type check, then adds
 * liveTimeCode.
 */
package info.zalvirex.app_common.presentation.auth.sign_in

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_domain.auth.SignInRequestParams
import java.io.Serializable

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class SignInFragmentDirections private constructor() {
  private data class ActionSignInFragmentToRestorePasswordFragment(
    val params: SignInRequestParams,
    val liveTimeCode: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_signInFragment_to_restorePasswordFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces goes through
        // putParcelable. If it implements neither, reading arguments throws instead of returning a
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(SignInRequestParams::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignInRequestParams::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(SignInRequestParams::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // liveTimeCode is stored as a primitive long under its own key, next to "params".
        result.putLong("liveTimeCode", this.liveTimeCode)
        return result
      }
  }

  companion object {
    fun actionSignInFragmentToSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_signUpFragment)

    fun actionSignInFragmentToRestorePasswordFragment(
      params: SignInRequestParams,
      liveTimeCode: Long
    ): NavDirections = ActionSignInFragmentToRestorePasswordFragment(params, liveTimeCode)
  }
}
