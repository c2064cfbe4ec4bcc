/*
 * Builds the navigation actions leaving the payment-method screen: the card route carries a camera
 * serial number, which may be null, and the requisites route carries none.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import info.zalvirex.app_common.R

public class PaymentMethodFragmentDirections private constructor() {
  private data class ActionPaymentMethodToPaymentCard(
    public val serialNumber: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_PaymentMethod_to_PaymentCard

    /**
     * A new Bundle is built on each read, with a null serial number stored as a null string value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serialNumber", this.serialNumber)
        return result
      }
  }

  public companion object {
    public fun actionPaymentMethodToPaymentCard(serialNumber: String?): NavDirections =
        ActionPaymentMethodToPaymentCard(serialNumber)

    public fun actionPaymentMethodToPaymentRequisites(): NavDirections =
        ActionOnlyNavDirections(R.id.action_PaymentMethod_to_PaymentRequisites)
  }
}
