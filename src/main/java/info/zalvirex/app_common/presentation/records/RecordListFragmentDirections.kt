/*
 * Builds the navigation action from the record list to the archive player. The companion factory
 * wraps cameraId and selectedDate in a private NavDirections, whose arguments Bundle is rebuilt on
 * each read under the keys "cameraId" and "selectedDate". Here cameraId is a String, while
 * RecordListFragmentArgs holds it as a Long.
 */
package info.zalvirex.app_common.presentation.records

import android.os.Bundle

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R

/**
 * Автоматически сгенерированный класс, хранящий действия для [RecordListFragment]
 */
class RecordListFragmentDirections private constructor() {
    private data class ActionRecordListFragmentToArchivePlayerFragment(val cameraId: String, val selectedDate: Long = 0) : NavDirections {
        override val actionId: Int = R.id.action_recordListFragment_to_archivePlayerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                result.putLong("selectedDate", this.selectedDate)
                return result
            }
    }

    companion object {
        fun actionRecordListFragmentToArchivePlayerFragment(cameraId: String, selectedDate: Long =
                0): NavDirections = ActionRecordListFragmentToArchivePlayerFragment(cameraId, selectedDate)
    }
}
