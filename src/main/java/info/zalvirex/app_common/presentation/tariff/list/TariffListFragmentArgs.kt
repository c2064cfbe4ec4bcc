/*
 * Carries the single required argument of the tariff list screen, a camera billing object, between
 * a Bundle or SavedStateHandle and a typed value. Writing uses Parcelable storage when
 * CameraBilling implements Parcelable and Serializable otherwise, and throws
 * UnsupportedOperationException if it is neither. Reading checks that the key is present and the
 * stored value is non-null, and throws IllegalArgumentException otherwise, so a built instance
 * always holds a camera.
 */
package info.zalvirex.app_common.presentation.tariff.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.billing.CameraBilling
import java.io.Serializable

data class TariffListFragmentArgs(
    val cameraBilling: CameraBilling
) : NavArgs {
    /**
     * The key "cameraBilling" must match the one fromBundle reads. Parcelable is tried first, so a
     * type that implements both is stored as Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
            result.putParcelable("cameraBilling", this.cameraBilling as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
            result.putSerializable("cameraBilling", this.cameraBilling as Serializable)
        } else {
            throw UnsupportedOperationException(CameraBilling::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
            result.set("cameraBilling", this.cameraBilling as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
            result.set("cameraBilling", this.cameraBilling as Serializable)
        } else {
            throw UnsupportedOperationException(CameraBilling::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TariffListFragmentArgs {
            // Uses this class's loader for the bundle, so a stored Parcelable camera can be
            // rebuilt from its class when the value is read.
            bundle.classLoader = TariffListFragmentArgs::class.java.classLoader
            val __cameraBilling : CameraBilling?
            if (bundle.containsKey("cameraBilling")) {
                if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)
                    || Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
                    // The value is cast back to CameraBilling whichever way it was stored; a value
                    // of another type fails here with ClassCastException.
                    __cameraBilling = bundle.get("cameraBilling") as CameraBilling?
                } else {
                    throw UnsupportedOperationException(CameraBilling::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected the same way as a missing key,
                // because cameraBilling is non-null.
                if (__cameraBilling == null) {
                    throw IllegalArgumentException("Argument \"cameraBilling\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraBilling\" is missing and does not have an android:defaultValue")
            }
            return TariffListFragmentArgs(__cameraBilling)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TariffListFragmentArgs {
            // Uses the same key, the same presence and null checks and the same exceptions as
            // fromBundle, without the class loader step.
            val __cameraBilling : CameraBilling?
            if (savedStateHandle.contains("cameraBilling")) {
                if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)
                    || Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
                    __cameraBilling = savedStateHandle.get<CameraBilling?>("cameraBilling")
                } else {
                    throw UnsupportedOperationException(CameraBilling::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__cameraBilling == null) {
                    throw IllegalArgumentException("Argument \"cameraBilling\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraBilling\" is missing and does not have an android:defaultValue")
            }
            return TariffListFragmentArgs(__cameraBilling)
        }
    }
}
