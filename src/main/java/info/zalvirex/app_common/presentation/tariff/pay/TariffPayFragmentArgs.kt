/*
 * Carries three arguments (a tariff, a camera billing record and a payment sum) into the pay
 * screen, converting them to and from a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the keys "tariff", "cameraBilling" and "paySum", and fromBundle and
 * fromSavedStateHandle read those same keys back, so the strings must stay identical on both
 * sides. Each object argument is stored as Parcelable if its declared class implements Parcelable,
 * otherwise as Serializable, and otherwise an UnsupportedOperationException is thrown. The readers
 * treat all three arguments as required and reject a missing key or a null object with
 * IllegalArgumentException.
 */
package info.zalvirex.app_common.presentation.tariff.pay

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling
import java.io.Serializable

/**
 * Implements NavArgs, so the navigation library can rebuild it from the destination's argument
 * Bundle. All three properties are non-null.
 */
data class TariffPayFragmentArgs(
  val tariff: TariffBilling,
  val cameraBilling: CameraBilling,
  val paySum: Float
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the declared class, not the runtime instance, and Parcelable is tried first,
    // so a type that implements both interfaces is always written with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(TariffBilling::class.java)) {
      result.putParcelable("tariff", this.tariff as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TariffBilling::class.java)) {
      result.putSerializable("tariff", this.tariff as Serializable)
    } else {
      throw UnsupportedOperationException(TariffBilling::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
      result.putParcelable("cameraBilling", this.cameraBilling as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
      result.putSerializable("cameraBilling", this.cameraBilling as Serializable)
    } else {
      throw UnsupportedOperationException(CameraBilling::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // paySum is a primitive float, so it needs no Parcelable or Serializable check and is written
    // directly.
    result.putFloat("paySum", this.paySum)
    return result
  }

  /**
   * Applies the same type checks and keys as toBundle, but stores the objects themselves in the
   * handle, with paySum boxed as a Float.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TariffBilling::class.java)) {
      result.set("tariff", this.tariff as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TariffBilling::class.java)) {
      result.set("tariff", this.tariff as Serializable)
    } else {
      throw UnsupportedOperationException(TariffBilling::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java)) {
      result.set("cameraBilling", this.cameraBilling as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
      result.set("cameraBilling", this.cameraBilling as Serializable)
    } else {
      throw UnsupportedOperationException(CameraBilling::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("paySum", this.paySum)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TariffPayFragmentArgs {
      // The class loader is set before any read so that Parcelable or Serializable classes from
      // this app can be resolved when the Bundle is unmarshalled. Reading custom types without it
      // can fail to find their classes.
      bundle.classLoader = TariffPayFragmentArgs::class.java.classLoader
      val __tariff : TariffBilling?
      if (bundle.containsKey("tariff")) {
        if (Parcelable::class.java.isAssignableFrom(TariffBilling::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffBilling::class.java)) {
          // Bundle.get returns an untyped value, and the cast is to a nullable type. A stored null
          // therefore passes the cast and is rejected by the check below, while a value of another
          // type throws ClassCastException here.
          __tariff = bundle.get("tariff") as TariffBilling?
        } else {
          throw UnsupportedOperationException(TariffBilling::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If the key exists but maps to null, the read fails instead of building args with a null
        // non-null property.
        if (__tariff == null) {
          throw IllegalArgumentException("Argument \"tariff\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tariff\" is missing and does not have an android:defaultValue")
      }
      val __cameraBilling : CameraBilling?
      if (bundle.containsKey("cameraBilling")) {
        if (Parcelable::class.java.isAssignableFrom(CameraBilling::class.java) ||
            Serializable::class.java.isAssignableFrom(CameraBilling::class.java)) {
          __cameraBilling = bundle.get("cameraBilling") as CameraBilling?
        } else {
          throw UnsupportedOperationException(CameraBilling::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cameraBilling == null) {
          throw IllegalArgumentException("Argument \"cameraBilling\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cameraBilling\" is missing and does not have an android:defaultValue")
      }
      val __paySum : Float
      if (bundle.containsKey("paySum")) {
        // containsKey has already been checked, so the 0f default of getFloat does not stand in
        // for a missing key. If the key holds null or a non-float value, though, getFloat still
        // returns 0f.
        __paySum = bundle.getFloat("paySum")
      } else {
        throw IllegalArgumentException("Required argument \"paySum\" is missing and does not have an android:defaultValue")
      }
      return TariffPayFragmentArgs(__tariff, __cameraBilling, __paySum)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TariffPayFragmentArgs {
      // No class loader step is needed because a SavedStateHandle holds the objects themselves
      // rather than parcelled data.
      val __tariff : TariffBilling?
      if (savedStateHandle.contains("tariff")) {
        if (Parcelable::class.java.isAssignableFrom(TariffBilling::class.java) ||
            Serializable::class.java.isAssignableFrom(TariffBilling::class.java)) {
          __tariff = savedStateHandle.get<TariffBilling?>("tariff")
        } else {
          throw UnsupportedOperationException(TariffBilling::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__tariff == null) {
          throw IllegalArgumentException("Argument \"tariff\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tariff\" is missing and does not have an android:defaultValue")
      }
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
      val __paySum : Float?
      if (savedStateHandle.contains("paySum")) {
        // paySum is read as a boxed Float, so a null stored under the key can be detected here and
        // rejected. In fromBundle, the same case yields 0f.
        __paySum = savedStateHandle.get<Float>("paySum")
        if (__paySum == null) {
          throw IllegalArgumentException("Argument \"paySum\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paySum\" is missing and does not have an android:defaultValue")
      }
      return TariffPayFragmentArgs(__tariff, __cameraBilling, __paySum)
    }
  }
}
