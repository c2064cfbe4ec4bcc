/*
 * Builds the navigation request from the requisites screen to the tariff choice screen, with the
 * requisites packed into the argument Bundle under the key "requisites".
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.feedback.Requisites

import java.io.Serializable

class RequisitesFragmentDirections private constructor() {
  /**
   * Private, so callers reach it only through the companion factory, typed as NavDirections.
   */
  private data class ActionPaymentRequisitesToChoicePaymentTariffFragment(
    val requisites: Requisites
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_PaymentRequisites_to_choicePaymentTariffFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried first, then Serializable; if Requisites is neither, reading
        // arguments throws, but building the directions does not.
        if (Parcelable::class.java.isAssignableFrom(Requisites::class.java)) {
          result.putParcelable("requisites", this.requisites as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
          result.putSerializable("requisites", this.requisites as Serializable)
        } else {
          throw UnsupportedOperationException(Requisites::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionPaymentRequisitesToChoicePaymentTariffFragment(requisites: Requisites): NavDirections
        = ActionPaymentRequisitesToChoicePaymentTariffFragment(requisites)
  }
}
