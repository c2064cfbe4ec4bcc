/*
 * Holds the single required Requisites argument of the tariff screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "requisites". Each method picks the storage form by
 * checking at runtime whether Requisites implements Parcelable, then Serializable. If it
 * implements neither, the method throws UnsupportedOperationException. The readers reject a
 * missing key or a null value with IllegalArgumentException, so any built instance holds a
 * non-null Requisites.
 */
package info.zalvirex.app_common.presentation.main.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import info.zalvirex.app_domain.feedback.Requisites
import java.io.Serializable

data class ChoicePaymentTariffFragmentArgs(
  val requisites: Requisites
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    // The readers use a plain get and cast, so either stored form reads back.
    if (Parcelable::class.java.isAssignableFrom(Requisites::class.java)) {
      result.putParcelable("requisites", this.requisites as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
      result.putSerializable("requisites", this.requisites as Serializable)
    } else {
      throw UnsupportedOperationException(Requisites::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Requisites::class.java)) {
      result.set("requisites", this.requisites as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
      result.set("requisites", this.requisites as Serializable)
    } else {
      throw UnsupportedOperationException(Requisites::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChoicePaymentTariffFragmentArgs {
      // Setting this class's loader lets the Bundle instantiate app-defined Parcelable classes
      // when it is unparcelled.
      bundle.setClassLoader(ChoicePaymentTariffFragmentArgs::class.java.classLoader)
      val __requisites : Requisites?
      if (bundle.containsKey("requisites")) {
        if (Parcelable::class.java.isAssignableFrom(Requisites::class.java) ||
            Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
          // The cast targets a nullable type, so a stored null reaches the explicit check below
          // instead of failing inside the cast.
          __requisites = bundle.get("requisites") as Requisites?
          if (__requisites == null) {
            throw IllegalArgumentException("Argument \"requisites\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Requisites::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requisites\" is missing and does not have an android:defaultValue")
      }
      return ChoicePaymentTariffFragmentArgs(__requisites)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChoicePaymentTariffFragmentArgs {
      val __requisites : Requisites?
      if (savedStateHandle.contains("requisites")) {
        if (Parcelable::class.java.isAssignableFrom(Requisites::class.java) ||
            Serializable::class.java.isAssignableFrom(Requisites::class.java)) {
          __requisites = savedStateHandle.get<Requisites?>("requisites")
          if (__requisites == null) {
            throw IllegalArgumentException("Argument \"requisites\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Requisites::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requisites\" is missing and does not have an android:defaultValue")
      }
      return ChoicePaymentTariffFragmentArgs(__requisites)
    }
  }
}
