/*
 * Converts the camera settings flow's navigation arguments between this typed holder and either a
 * Bundle or a SavedStateHandle, storing them under the keys "showMode" and "camId". The two
 * writers store showMode as Parcelable or Serializable, depending on which interface ShowMode
 * implements, and always store camId. The two readers rebuild the holder. They throw when showMode
 * is missing, null or of an unsupported type, and use 0 when camId is absent.
 */
package info.zalvirex.app_common.presentation.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * showMode has no default and must always be supplied, while camId falls back to 0 when it is left
 * out.
 */
data class CamSettingsFlowFragmentArgs(
  val showMode: CamSettingsFlowFragment.ShowMode,
  val camId: Long = 0
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a ShowMode that implements both interfaces is stored as
    // Parcelable. An enum ShowMode is Serializable and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java)) {
      result.putParcelable("showMode", this.showMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java)) {
      result.putSerializable("showMode", this.showMode as Serializable)
    } else {
      throw UnsupportedOperationException(CamSettingsFlowFragment.ShowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    // camId is written even when it is 0, so the readers find the key and take the stored value
    // rather than their own default.
    result.putLong("camId", this.camId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java)) {
      result.set("showMode", this.showMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java)) {
      result.set("showMode", this.showMode as Serializable)
    } else {
      throw UnsupportedOperationException(CamSettingsFlowFragment.ShowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.set("camId", this.camId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CamSettingsFlowFragmentArgs {
      // The class loader is set before reading so that a Parcelable ShowMode can be rebuilt from
      // this module's classes when the bundle is unparcelled.
      bundle.classLoader = CamSettingsFlowFragmentArgs::class.java.classLoader
      val __showMode : CamSettingsFlowFragment.ShowMode?
      if (bundle.containsKey("showMode")) {
        if (Parcelable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java)) {
          // A stored value of a different type makes this cast throw ClassCastException instead of
          // taking the null check below.
          __showMode = bundle.get("showMode") as CamSettingsFlowFragment.ShowMode?
        } else {
          throw UnsupportedOperationException(CamSettingsFlowFragment.ShowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected just like a missing key.
        if (__showMode == null) {
          throw IllegalArgumentException("Argument \"showMode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showMode\" is missing and does not have an android:defaultValue")
      }
      val __camId : Long
      // For example, a Bundle that holds only showMode yields camId 0, which matches the
      // constructor default.
      if (bundle.containsKey("camId")) {
        __camId = bundle.getLong("camId")
      } else {
        __camId = 0L
      }
      return CamSettingsFlowFragmentArgs(__showMode, __camId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CamSettingsFlowFragmentArgs {
      val __showMode : CamSettingsFlowFragment.ShowMode?
      if (savedStateHandle.contains("showMode")) {
        if (Parcelable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java) ||
            Serializable::class.java.isAssignableFrom(CamSettingsFlowFragment.ShowMode::class.java)) {
          __showMode = savedStateHandle.get<CamSettingsFlowFragment.ShowMode?>("showMode")
        } else {
          throw UnsupportedOperationException(CamSettingsFlowFragment.ShowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__showMode == null) {
          throw IllegalArgumentException("Argument \"showMode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showMode\" is missing and does not have an android:defaultValue")
      }
      // Unlike fromBundle, a present but null camId is rejected here, because SavedStateHandle.get
      // returns null as it is and does not fall back to a primitive default.
      val __camId : Long?
      if (savedStateHandle.contains("camId")) {
        __camId = savedStateHandle.get<Long?>("camId")
        if (__camId == null) {
          throw IllegalArgumentException("Argument \"camId\" of type long does not support null values")
        }
      } else {
        __camId = 0L
      }
      return CamSettingsFlowFragmentArgs(__showMode, __camId)
    }
  }
}
