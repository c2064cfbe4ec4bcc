/*
 * Holds the archive player's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys cameraId and selectedDate. cameraId is required and must not be
 * null, and selectedDate defaults to 0 when it is absent.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ArchivePlayerFragmentArgs(
  val cameraId: String,
  val selectedDate: Long = 0
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cameraId", this.cameraId)
    result.putLong("selectedDate", this.selectedDate)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cameraId", this.cameraId)
    result.set("selectedDate", this.selectedDate)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ArchivePlayerFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels its values with this
      // app's classes.
      bundle.classLoader = ArchivePlayerFragmentArgs::class.java.classLoader
      val __cameraId : String?
      if (bundle.containsKey("cameraId")) {
        __cameraId = bundle.getString("cameraId")
        if (__cameraId == null) {
          throw IllegalArgumentException("Argument \"cameraId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cameraId\" is missing and does not have an android:defaultValue")
      }
      val __selectedDate : Long
      // getLong also returns 0 for a missing key, so this branch gives the same result as the
      // declared default.
      __selectedDate = if (bundle.containsKey("selectedDate")) {
        bundle.getLong("selectedDate")
      } else {
        0
      }
      return ArchivePlayerFragmentArgs(__cameraId, __selectedDate)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ArchivePlayerFragmentArgs {
      val __cameraId : String?
      if (savedStateHandle.contains("cameraId")) {
        __cameraId = savedStateHandle["cameraId"]
        if (__cameraId == null) {
          throw IllegalArgumentException("Argument \"cameraId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cameraId\" is missing and does not have an android:defaultValue")
      }
      // Unlike the Bundle path, a present key that holds null is rejected here, because a
      // SavedStateHandle can store null where getLong cannot return it.
      val __selectedDate : Long?
      __selectedDate = if (savedStateHandle.contains("selectedDate")) {
        savedStateHandle["selectedDate"]
      } else {
        0
      }
      if (__selectedDate == null) {
        throw IllegalArgumentException("Argument \"selectedDate\" of type long does not support null values")
      }
      return ArchivePlayerFragmentArgs(__cameraId, __selectedDate)
    }
  }
}
