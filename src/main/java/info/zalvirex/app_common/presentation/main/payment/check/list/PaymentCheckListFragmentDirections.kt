/*
 * Builds the navigation action from the payment check list to its detail screen, carrying one
 * PaymentCheck argument. Callers use the companion factory, which returns the private action class
 * as plain NavDirections. The navigation controller reads its actionId and arguments when navigate
 * is called.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.billing.PaymentCheck

import java.io.Serializable

class PaymentCheckListFragmentDirections private constructor() {
    private data class ActionPaymentCheckListFragmentToPaymentCheckDetailFragment(
        val paymentCheck: PaymentCheck
    ) : NavDirections {
        override val actionId: Int = R.id.action_paymentCheckListFragment_to_paymentCheckDetailFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Puts the argument under the key "paymentCheck", as Parcelable when PaymentCheck
                // implements it and otherwise as Serializable. A type with neither throws
                // UnsupportedOperationException each time arguments is read.
                if (Parcelable::class.java.isAssignableFrom(PaymentCheck::class.java)) {
                    result.putParcelable("paymentCheck", this.paymentCheck as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentCheck::class.java)) {
                    result.putSerializable("paymentCheck", this.paymentCheck as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentCheck::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionPaymentCheckListFragmentToPaymentCheckDetailFragment(paymentCheck: PaymentCheck):
                NavDirections = ActionPaymentCheckListFragmentToPaymentCheckDetailFragment(paymentCheck)
    }
}
