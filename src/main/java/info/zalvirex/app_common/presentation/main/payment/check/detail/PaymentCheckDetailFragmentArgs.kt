/*
 * Holds the one required argument of the detail screen, a PaymentCheck, and moves it into and out
 * of a Bundle or a SavedStateHandle under the key "paymentCheck". When writing, the value is
 * stored as Parcelable if PaymentCheck implements that interface, otherwise as Serializable; if it
 * implements neither, UnsupportedOperationException is thrown. The two readers throw
 * IllegalArgumentException when the key is absent or holds null. Any instance they return
 * therefore carries a non-null check.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.billing.PaymentCheck
import java.io.Serializable

data class PaymentCheckDetailFragmentArgs(
    val paymentCheck: PaymentCheck
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentCheck::class.java)) {
            result.putParcelable("paymentCheck", this.paymentCheck as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentCheck::class.java)) {
            result.putSerializable("paymentCheck", this.paymentCheck as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentCheck::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This applies the same choice of Parcelable, then Serializable, then an exception as
        // toBundle, so both stores hold the value in the same form.
        if (Parcelable::class.java.isAssignableFrom(PaymentCheck::class.java)) {
            result.set("paymentCheck", this.paymentCheck as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentCheck::class.java)) {
            result.set("paymentCheck", this.paymentCheck as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentCheck::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentCheckDetailFragmentArgs {
            // Setting the class loader lets the bundle rebuild a parcelled PaymentCheck using
            // classes from this app.
            bundle.setClassLoader(PaymentCheckDetailFragmentArgs::class.java.classLoader)
            val __paymentCheck : PaymentCheck?
            if (bundle.containsKey("paymentCheck")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentCheck::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentCheck::class.java)) {
                    // The cast is to a nullable type, so a stored null does not fail in the cast
                    // and reaches the explicit null check below.
                    __paymentCheck = bundle.get("paymentCheck") as PaymentCheck?
                } else {
                    throw UnsupportedOperationException(PaymentCheck::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentCheck == null) {
                    throw IllegalArgumentException("Argument \"paymentCheck\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentCheck\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PaymentCheckDetailFragmentArgs(__paymentCheck)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentCheckDetailFragmentArgs {
            val __paymentCheck : PaymentCheck?
            if (savedStateHandle.contains("paymentCheck")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentCheck::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentCheck::class.java)) {
                    __paymentCheck = savedStateHandle.get<PaymentCheck?>("paymentCheck")
                } else {
                    throw UnsupportedOperationException(PaymentCheck::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentCheck == null) {
                    throw IllegalArgumentException("Argument \"paymentCheck\" is marked as " +
                            "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentCheck\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return PaymentCheckDetailFragmentArgs(__paymentCheck)
        }
    }
}
