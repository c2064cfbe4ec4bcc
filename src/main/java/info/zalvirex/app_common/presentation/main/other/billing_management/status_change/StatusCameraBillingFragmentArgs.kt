/*
 * Carries the single required navigation argument, a CameraBilling stored under the key
 * cameraBilling, and converts it to and from a Bundle and a SavedStateHandle. When writing, it
 * checks at runtime which interface the CameraBilling class implements and uses Parcelable first,
 * then Serializable. When reading, it accepts either form and casts the value back. Reading throws
 * IllegalArgumentException if the key is missing or holds null, and both directions throw
 * UnsupportedOperationException if the class implements neither interface.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management.status_change

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.billing.CameraBilling
import java.io.Serializable

data class StatusCameraBillingFragmentArgs(
  val cameraBilling: CameraBilling
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
      result.putParcelable("cameraBilling", this.cameraBilling as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
      result.putSerializable("cameraBilling", this.cameraBilling as Serializable)
    } else {
      // This branch is reached only when CameraBilling implements neither interface. The test is
      // on the class, not the instance, so every call fails the same way.
      throw UnsupportedOperationException(CameraBilling::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
      // It uses the same key and the same interface order as toBundle, so fromSavedStateHandle can
      // read back what this writes.
      result.set("cameraBilling", this.cameraBilling as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
      result.set("cameraBilling", this.cameraBilling as Serializable)
    } else {
      throw UnsupportedOperationException(CameraBilling::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StatusCameraBillingFragmentArgs {
      // The class loader is set before get so the Bundle can load the CameraBilling class while
      // unmarshalling the value.
      bundle.classLoader = StatusCameraBillingFragmentArgs::class.java.classLoader
      val __cameraBilling : CameraBilling?
      if (bundle.containsKey("cameraBilling")) {
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java) ||
            Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          // The value comes back untyped from get, and the cast to CameraBilling works whichever
          // form toBundle used.
          __cameraBilling = bundle.get("cameraBilling") as CameraBilling?
        } else {
          throw UnsupportedOperationException(CameraBilling::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, which keeps
        // cameraBilling non-null.
        if (__cameraBilling == null) {
          throw IllegalArgumentException("Argument \"cameraBilling\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cameraBilling\" is missing and does not have an android:defaultValue")
      }
      return StatusCameraBillingFragmentArgs(__cameraBilling)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        StatusCameraBillingFragmentArgs {
      val __cameraBilling : CameraBilling?
      if (savedStateHandle.contains("cameraBilling")) {
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java) ||
            Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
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
      return StatusCameraBillingFragmentArgs(__cameraBilling)
    }
  }
}
