/*
 * Carries the fragment's single navigation argument, a nullable logs path, and converts it to and
 * from a Bundle or SavedStateHandle under the key "logsPath".
 */
package info.zalvirex.app_common.presentation.bugshaker

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BugReportFragmentArgs(
  val logsPath: String?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key is written even when the path is null, so fromBundle, which only checks that the key
    // exists, accepts the result.
    result.putString("logsPath", this.logsPath)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("logsPath", this.logsPath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BugReportFragmentArgs {
      bundle.setClassLoader(BugReportFragmentArgs::class.java.classLoader)
      val __logsPath : String?
      if (bundle.containsKey("logsPath")) {
        __logsPath = bundle.getString("logsPath")
      } else {
        throw IllegalArgumentException("Required argument \"logsPath\" is missing and does not have an android:defaultValue")
      }
      return BugReportFragmentArgs(__logsPath)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BugReportFragmentArgs {
      val __logsPath : String?
      if (savedStateHandle.contains("logsPath")) {
        __logsPath = savedStateHandle["logsPath"]
      } else {
        throw IllegalArgumentException("Required argument \"logsPath\" is missing and does not have an android:defaultValue")
      }
      return BugReportFragmentArgs(__logsPath)
    }
  }
}
