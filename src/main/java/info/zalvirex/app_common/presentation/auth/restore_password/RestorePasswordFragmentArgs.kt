/*
 * Holds the two navigation arguments of the restore screen and moves them to and from a Bundle or
 * a SavedStateHandle under the keys "params" and "liveTimeCode". On writing, a runtime check of
 * SignInRequestParams picks the Parcelable or Serializable form and throws if neither applies. On
 * reading, both keys must be present and neither value may be null, or IllegalArgumentException is
 * thrown. The fragment obtains an instance through navArgs.
 */
package info.zalvirex.app_common.presentation.auth.restore_password

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.auth.SignInRequestParams
import java.io.Serializable

data class RestorePasswordFragmentArgs(
    val params: SignInRequestParams,
    val liveTimeCode: Long,
) : NavArgs {
  /**
   * Parcelable is tested first, so a params type that implements both interfaces is stored as
   * Parcelable.
   */
  fun toBundle(): Bundle = Bundle().apply {
    if (Parcelable::class.java.isAssignableFrom(SignInRequestParams::class.java)) {
      putParcelable("params", this@RestorePasswordFragmentArgs.params as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(SignInRequestParams::class.java)) {
      putSerializable("params", this@RestorePasswordFragmentArgs.params as
          Serializable)
    }
    else {
      throw UnsupportedOperationException("${SignInRequestParams::class.java.name}" +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Stored as a primitive long, so it is never null in the Bundle.
    putLong("liveTimeCode", this@RestorePasswordFragmentArgs.liveTimeCode)
  }

  /**
   * Uses the same keys and the same type checks as toBundle, so either form can be read back by
   * the matching factory below.
   */
  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    if (Parcelable::class.java.isAssignableFrom(SignInRequestParams::class.java)) {
      set("params", this@RestorePasswordFragmentArgs.params as Parcelable)
    }
    else if (Serializable::class.java.isAssignableFrom(SignInRequestParams::class.java)) {
      set("params", this@RestorePasswordFragmentArgs.params as Serializable)
    }
    else {
      throw UnsupportedOperationException("${SignInRequestParams::class.java.name}" +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    set("liveTimeCode", this@RestorePasswordFragmentArgs.liveTimeCode)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RestorePasswordFragmentArgs {
      // Sets the class loader before reading so a Parcelable params object can be rebuilt with the
      // app's own classes.
      bundle.setClassLoader(RestorePasswordFragmentArgs::class.java.classLoader)
      val __params : SignInRequestParams?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(SignInRequestParams::class.java) ||
            Serializable::class.java.isAssignableFrom(SignInRequestParams::class.java)) {
          // The cast is unchecked against the stored object; a value of some other type under
          // "params" throws a ClassCastException here.
          __params = bundle.get("params") as SignInRequestParams?
        }
        else {
          throw UnsupportedOperationException("${SignInRequestParams::class.java.name}" +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      val __liveTimeCode : Long
      // getLong returns 0 for an absent key, so containsKey is checked first to tell a missing
      // argument apart from a real 0.
      if (bundle.containsKey("liveTimeCode")) {
        __liveTimeCode = bundle.getLong("liveTimeCode")
      }
      else {
        throw IllegalArgumentException("Required argument \"liveTimeCode\" is missing and does not have an android:defaultValue")
      }
      return RestorePasswordFragmentArgs(__params, __liveTimeCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RestorePasswordFragmentArgs {
      val __params : SignInRequestParams?
      if (savedStateHandle.contains("params")) {
        if (Parcelable::class.java.isAssignableFrom(SignInRequestParams::class.java) ||
            Serializable::class.java.isAssignableFrom(SignInRequestParams::class.java)) {
          __params = savedStateHandle["params"]
        }
        else {
          throw UnsupportedOperationException("${SignInRequestParams::class.java.name}" +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      // Nullable here because a SavedStateHandle entry can hold null, which a Bundle long cannot;
      // that null is rejected below.
      val __liveTimeCode : Long?
      if (savedStateHandle.contains("liveTimeCode")) {
        __liveTimeCode = savedStateHandle["liveTimeCode"]
        if (__liveTimeCode == null) {
          throw IllegalArgumentException("Argument \"liveTimeCode\" of type long does not support null values")
        }
      }
      else {
        throw IllegalArgumentException("Required argument \"liveTimeCode\" is missing and does not have an android:defaultValue")
      }
      return RestorePasswordFragmentArgs(__params, __liveTimeCode)
    }
  }
}
