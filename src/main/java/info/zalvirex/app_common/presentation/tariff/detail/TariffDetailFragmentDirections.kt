/*
 * Builds the navigation actions that lead from the tariff detail screen to the payment, bill
 * request and billing camera list screens. Each companion factory returns a NavDirections whose
 * actionId names the action and whose arguments Bundle is built anew each time the property is
 * read. The payment action needs a tariff, a camera billing record and a sum, and throws
 * UnsupportedOperationException if a value's type is neither Parcelable nor Serializable. The bill
 * request action takes three optional values that default to null.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.feedback.Requisites
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class TariffDetailFragmentDirections private constructor() {
  private data class ActionTariffDetailFragmentToTariffPayFragment(
    val tariff: TariffBilling,
    val cameraBilling: CameraBilling,
    val paySum: Float
  ) : NavDirections {
    override val actionId: Int = R.id.action_tariffDetailFragment_to_tariffPayFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TariffBilling::class.java)) {
          result.putParcelable("tariff", this.tariff as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TariffBilling::class.java)) {
          result.putSerializable("tariff", this.tariff as Serializable)
        } else {
          throw UnsupportedOperationException(TariffBilling::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          result.putParcelable("cameraBilling", this.cameraBilling as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          result.putSerializable("cameraBilling", this.cameraBilling as Serializable)
        } else {
          throw UnsupportedOperationException(CameraBilling::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The sum is a primitive Float and needs no type check; for example, 199.5f is stored
        // under "paySum".
        result.putFloat("paySum", this.paySum)
        return result
      }
  }

  /**
   * All three values are nullable and default to null, so callers may pass any subset of them.
   */
  private data class ActionTariffDetailFragmentToRequestBillFragment(
    val requisites: Requisites? = null,
    val cameraBilling: CameraBilling? = null,
    val tariff: TariffBilling? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_tariffDetailFragment_to_requestBillFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These branches have no else: a type that is neither Parcelable nor Serializable has its
        // key left out instead of causing a throw, while a null value is written as a null entry
        // under its key.
        if (Parcelable::class.java.isAssignableFrom(Requisites::class.java)) {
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
    fun actionTariffDetailFragmentToTariffPayFragment(
      tariff: TariffBilling,
      cameraBilling: CameraBilling,
      paySum: Float
    ): NavDirections = ActionTariffDetailFragmentToTariffPayFragment(tariff, cameraBilling, paySum)

    /**
     * This action carries no arguments, so an ActionOnlyNavDirections holding just the action id
     * is enough.
     */
    fun actionTariffDetailFragmentToBillingCameraListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tariffDetailFragment_to_billingCameraListFragment)

    /**
     * The defaults let a caller pass only what it has, for example tariff = t, with the other two
     * arguments left as null.
     */
    fun actionTariffDetailFragmentToRequestBillFragment(
      requisites: Requisites? = null,
      cameraBilling: CameraBilling? = null,
      tariff: TariffBilling? = null
    ): NavDirections = ActionTariffDetailFragmentToRequestBillFragment(requisites, cameraBilling,
        tariff)
  }
}
