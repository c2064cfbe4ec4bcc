/*
 * Builds the navigation actions that leave the request-bill screen. One action goes to tariff
 * choice and carries the requisites. The other goes to the main flow and carries an optional
 * camera id. The action classes are private, so callers get them only through the companion
 * factories, typed as NavDirections.
 */
package info.zalvirex.app_common.presentation.main.payment.bill

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_domain.feedback.Requisites
import java.io.Serializable

class RequestBillFragmentDirections private constructor() {
    /**
     * Unlike the argument class, requisites is non-null here, so the bundle always holds a value
     * under "requisites".
     */
    private data class ActionRequestBillFragmentToChoicePaymentTariffFragment(
        val requisites: Requisites
    ) : NavDirections {
        override val actionId = R.id.action_requestBillFragment_to_choicePaymentTariffFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Requisites::class.java)) {
                    result.putParcelable("requisites", this.requisites as Parcelable)
                } else {
                    // Here an unsupported type throws when the arguments are read, instead of the
                    // key being skipped silently.
                    if (!Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
                        throw UnsupportedOperationException(Requisites::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("requisites", this.requisites as Serializable)
                }

                return result
            }
    }

    private data class ActionRequestBillFragmentToMainFlowFragment(
        val cameraId: String? = null
    ) : NavDirections {
        override val actionId = R.id.action_requestBillFragment_to_mainFlowFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null cameraId is still stored under the key, as a null string.
                result.putString("cameraId", this.cameraId)
                return result
            }
    }

    companion object {
        fun actionRequestBillFragmentToChoicePaymentTariffFragment(requisites: Requisites): NavDirections {
            return ActionRequestBillFragmentToChoicePaymentTariffFragment(requisites)
        }

        /**
         * Calling this with no argument sends a null cameraId.
         */
        fun actionRequestBillFragmentToMainFlowFragment(cameraId: String? = null): NavDirections {
            return ActionRequestBillFragmentToMainFlowFragment(cameraId)
        }
    }
}
