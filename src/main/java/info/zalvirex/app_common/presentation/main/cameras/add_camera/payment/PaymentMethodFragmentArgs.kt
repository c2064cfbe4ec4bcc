/*
 * Holds the single required navigation argument of the payment-method screen, a Camera, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "createdCamera". Every
 * conversion checks at run time whether Camera is Parcelable or Serializable and uses the matching
 * form, Parcelable first; if it is neither, it throws UnsupportedOperationException. Reading back
 * also rejects a missing key or a null value with IllegalArgumentException, so a built instance
 * always holds a non-null camera.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import info.zalvirex.app_domain.cameras.Camera

import java.io.Serializable

public data class PaymentMethodFragmentArgs(
  public val createdCamera: Camera
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a Camera implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
      result.putParcelable("createdCamera", this.createdCamera as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
      result.putSerializable("createdCamera", this.createdCamera as Serializable)
    } else {
      throw UnsupportedOperationException(Camera::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Stores the same object under the same key as toBundle, but in a new SavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Camera::class.java)) {
      result.set("createdCamera", this.createdCamera as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Camera::class.java)) {
      result.set("createdCamera", this.createdCamera as Serializable)
    } else {
      throw UnsupportedOperationException(Camera::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentMethodFragmentArgs {
      // The bundle's class loader is set to this class's loader so that a Parcelable Camera can be
      // unmarshalled from it.
      bundle.classLoader = PaymentMethodFragmentArgs::class.java.classLoader
      val __createdCamera : Camera?
      if (bundle.containsKey("createdCamera")) {
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
            Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          // A key present with a null value passes this cast and is caught by the check below.
          __createdCamera = bundle.get("createdCamera") as Camera?
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__createdCamera == null) {
          throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default value exists, so an absent key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"createdCamera\" is missing and does not have an android:defaultValue")
      }
      return PaymentMethodFragmentArgs(__createdCamera)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentMethodFragmentArgs {
      // Same rules as fromBundle, but the handle needs no class loader set.
      val __createdCamera : Camera?
      if (savedStateHandle.contains("createdCamera")) {
        if (Parcelable::class.java.isAssignableFrom(Camera::class.java) ||
            Serializable::class.java.isAssignableFrom(Camera::class.java)) {
          __createdCamera = savedStateHandle.get<Any?>("createdCamera") as Camera?
        } else {
          throw UnsupportedOperationException(Camera::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__createdCamera == null) {
          throw IllegalArgumentException("Argument \"createdCamera\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"createdCamera\" is missing and does not have an android:defaultValue")
      }
      return PaymentMethodFragmentArgs(__createdCamera)
    }
  }
}
