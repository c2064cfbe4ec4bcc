/*
 * Carries the two arguments of the sign-up confirmation screen, a SignUpRequestParams value and a
 * Long, to and from the Navigation library's storage forms. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, all under the keys "params" and
 * "liveTimeCode", so each pair must keep the keys matching. params is stored as Parcelable when
 * its class implements Parcelable, otherwise as Serializable, and any other type makes all four
 * methods throw UnsupportedOperationException. Reading throws IllegalArgumentException when either
 * key is absent or holds null.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.auth.SignUpRequestParams
import java.io.Serializable

data class SignUpConfirmationFragmentArgs(
    val params: SignUpRequestParams,
    val liveTimeCode: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the class, not on the instance, so every call takes the same branch;
        // Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(SignUpRequestParams::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignUpRequestParams::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(SignUpRequestParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The Long goes in unboxed, so liveTimeCode can never be stored as null here.
        result.putLong("liveTimeCode", this.liveTimeCode)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SignUpRequestParams::class.java)) {
            result.set("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SignUpRequestParams::class.java)) {
            result.set("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(SignUpRequestParams::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("liveTimeCode", this.liveTimeCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpConfirmationFragmentArgs {
            // The Bundle needs this class loader to rebuild a parcelled SignUpRequestParams from
            // the app's own classes.
            bundle.setClassLoader(SignUpConfirmationFragmentArgs::class.java.classLoader)
            val __params : SignUpRequestParams?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(SignUpRequestParams::class.java)
                    || Serializable::class.java.isAssignableFrom(SignUpRequestParams::class.java)) {
                    // bundle.get returns whichever form was stored, so one cast covers both the
                    // Parcelable and the Serializable case.
                    __params = bundle.get("params") as SignUpRequestParams?
                } else {
                    throw UnsupportedOperationException(SignUpRequestParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected because the constructor takes a
                // non-null params.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            val __liveTimeCode : Long
            // Presence is checked first because getLong returns 0 for a missing key, which would
            // pass silently as a real value.
            if (bundle.containsKey("liveTimeCode")) {
                __liveTimeCode = bundle.getLong("liveTimeCode")
            } else {
                throw IllegalArgumentException("Required argument \"liveTimeCode\" is missing and does not have an android:defaultValue")
            }
            return SignUpConfirmationFragmentArgs(__params, __liveTimeCode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SignUpConfirmationFragmentArgs {
            val __params : SignUpRequestParams?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(SignUpRequestParams::class.java)
                    || Serializable::class.java.isAssignableFrom(SignUpRequestParams::class.java)) {
                    // The stored value is cast to SignUpRequestParams by the expected type of the
                    // assignment.
                    __params = savedStateHandle["params"]
                } else {
                    throw UnsupportedOperationException(SignUpRequestParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, the handle yields a boxed Long that may be null, so null
            // needs its own check.
            val __liveTimeCode : Long?
            if (savedStateHandle.contains("liveTimeCode")) {
                __liveTimeCode = savedStateHandle["liveTimeCode"]
                if (__liveTimeCode == null) {
                    throw IllegalArgumentException("Argument \"liveTimeCode\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"liveTimeCode\" is missing and does not have an android:defaultValue")
            }
            return SignUpConfirmationFragmentArgs(__params, __liveTimeCode)
        }
    }
}
