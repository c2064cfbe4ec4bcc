/*
 * Builds the navigation action that leads from the sign-up screen to the sign-up confirmation
 * screen, carrying the sign-up request and a lifetime value as arguments. The private constructor
 * leaves the companion factory as the only way in. It returns a private data-class action whose id
 * comes from a navigation resource and whose Bundle is rebuilt on every read of arguments, under
 * the keys "params" and "liveTimeCode".
 */
package info.zalvirex.app_common.presentation.auth.sign_up

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_domain.auth.SignUpRequestParams
import java.io.Serializable

class SignUpFragmentDirections private constructor() {
  companion object {
    fun actionSignUpFragmentToSignUpConfirmationFragment(params: SignUpRequestParams,
        liveTimeCode: Long) : NavDirections =
        ActionSignUpFragmentToSignUpConfirmationFragment(params, liveTimeCode)
  }

  /**
   * Being a data class, two actions are equal when params and liveTimeCode are equal.
   */
  private data class ActionSignUpFragmentToSignUpConfirmationFragment(
    val params: SignUpRequestParams,
    val liveTimeCode: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_signUpFragment_to_signUpConfirmationFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs against the class at runtime, and Parcelable wins over Serializable. If the
      // class implements neither, reading arguments throws UnsupportedOperationException rather
      // than building a partial Bundle.
      if (Parcelable::class.java.isAssignableFrom(SignUpRequestParams::class.java)) {
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SignUpRequestParams::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        throw UnsupportedOperationException(SignUpRequestParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Stored under the same key name the factory parameter uses, so the receiving screen must
      // read "liveTimeCode" exactly.
      result.putLong("liveTimeCode", this.liveTimeCode)
      return result
    }
  }
}
