/*
 * Builds the navigation actions that lead from the billing list to the tariff list or to the
 * camera billing status screen, each carrying one CameraBilling. The companion functions are the
 * only way to get an action. Each one returns a NavDirections whose arguments Bundle is built anew
 * on every read.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_domain.billing.CameraBilling
import java.io.Serializable

class BillingCameraListFragmentDirections private constructor() {
    /**
     * Because this is a data class, two actions that hold equal cameraBilling values compare
     * equal.
     */
    private data class ActionBillingCameraListFragmentToTariffListFragment(val cameraBilling: CameraBilling) : NavDirections {
      override val actionId: Int = R.id.action_billingCameraListFragment_to_tariffListFragment
  
      @Suppress("UNCHECKED_CAST")
      override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the CameraBilling class, not on the value, so every call takes the
        // same branch; if both interfaces are implemented, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          result.putParcelable("cameraBilling", this.cameraBilling as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          result.putSerializable("cameraBilling", this.cameraBilling as Serializable)
        } else {
          // Thrown only when arguments is read, not when the action is created.
          throw UnsupportedOperationException(CameraBilling::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
    }

    /**
     * Uses the same key and the same Parcelable or Serializable choice as the tariff action; only
     * actionId differs.
     */
    private data class ActionBillingCameraListFragmentToStatusCameraBillingFragment(val cameraBilling: CameraBilling) : NavDirections {
      override val actionId: Int = R.id.action_billingCameraListFragment_to_statusCameraBillingFragment
  
      @Suppress("UNCHECKED_CAST")
      override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          result.putParcelable("cameraBilling", this.cameraBilling as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          result.putSerializable("cameraBilling", this.cameraBilling as Serializable)
        } else {
          throw UnsupportedOperationException(CameraBilling::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
    }

    companion object {
        fun actionBillingCameraListFragmentToTariffListFragment(cameraBilling: CameraBilling):
        NavDirections = ActionBillingCameraListFragmentToTariffListFragment(cameraBilling)

        fun actionBillingCameraListFragmentToStatusCameraBillingFragment(cameraBilling:
                CameraBilling): NavDirections = ActionBillingCameraListFragmentToStatusCameraBillingFragment(cameraBilling)
    }
}
