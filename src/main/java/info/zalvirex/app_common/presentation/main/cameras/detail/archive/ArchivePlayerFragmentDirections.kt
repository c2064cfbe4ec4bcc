/*
 * Builds the navigation action from the archive player to the record list. The companion factory
 * wraps the camera id in a NavDirections whose arguments carry it as a Long under cameraId.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive

import android.os.Bundle

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R

class ArchivePlayerFragmentDirections private constructor() {
  private data class ActionArchivePlayerFragmentToRecordListFragment(
    val cameraId: Long = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_archivePlayerFragment_to_recordListFragment

    /**
     * A new Bundle is built on each read of arguments.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("cameraId", this.cameraId)
        return result
      }
  }

  companion object {
    fun actionArchivePlayerFragmentToRecordListFragment(cameraId: Long = 0): NavDirections =
        ActionArchivePlayerFragmentToRecordListFragment(cameraId)
  }
}
