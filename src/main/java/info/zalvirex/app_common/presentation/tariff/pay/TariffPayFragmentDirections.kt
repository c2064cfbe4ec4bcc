/*
 * Builds the navigation actions that leave the pay screen: one with no arguments that goes to a
 * card list, and one that goes to a bill request screen with optional requisites, camera billing
 * and tariff. Callers obtain both through the companion's factory functions. The private
 * constructor and the private data class stop callers from building these objects directly.
 */
package info.zalvirex.app_common.presentation.tariff.pay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.feedback.Requisites
import java.io.Serializable

class TariffPayFragmentDirections private constructor() {
  /**
   * All three arguments default to null, and the arguments getter writes every key even when its
   * value is null, so the receiving screen must accept nulls for each.
   */
  private data class ActionTariffPayFragmentToRequestBillFragment(
    val requisites: Requisites? = null,
    val cameraBilling: CameraBilling? = null,
    val tariff: TariffBilling? = null
  ) : NavDirections {
    /**
     * Must match an action id in the navigation graph that starts at the pay screen.
     */
    override val actionId: Int = R.id.action_tariffPayFragment_to_requestBillFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Requisites::class.java)) {
        // The cast is to a nullable Parcelable, so a null requisites value is stored as a null
        // entry under the key rather than the key being left out.
        result.putParcelable("requisites", this.requisites as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
        result.putSerializable("requisites", this.requisites as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
        result.putParcelable("cameraBilling", this.cameraBilling as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
        result.putSerializable("cameraBilling", this.cameraBilling as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(TariffBilling::class.java)) {
        result.putParcelable("tariff", this.tariff as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(TariffBilling::class.java)) {
        result.putSerializable("tariff", this.tariff as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionTariffPayFragmentToPaymentCardListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tariffPayFragment_to_paymentCardListFragment)

    /**
     * Every parameter is optional. For example, passing only a tariff yields a Bundle where
     * "requisites" and "cameraBilling" are present but null.
     */
    fun actionTariffPayFragmentToRequestBillFragment(
      requisites: Requisites? = null,
      cameraBilling: CameraBilling? = null,
      tariff: TariffBilling? = null
    ): NavDirections = ActionTariffPayFragmentToRequestBillFragment(requisites, cameraBilling,
        tariff)
  }
}
