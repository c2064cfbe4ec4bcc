/*
 * Builds the navigation actions that leave the group camera list screen. Each companion factory
 * wraps its arguments in a private NavDirections data class. Each class pairs a fixed action id
 * with a Bundle, and the Bundle is assembled only when the arguments property is read. The Bundle
 * keys are the literal strings used below. Being data classes, two actions with equal arguments
 * compare equal.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import info.zalvirex.app_common.R
import info.zalvirex.app_common.presentation.groups.edit.EditGroupFlowFragment
import info.zalvirex.app_domain.group.Group
import java.io.Serializable

/**
 * The private constructor means actions are obtained only through the companion factories.
 */
class GroupCameraListFragmentDirections private constructor() {

    private data class ActionGroupCameraListFragmentToLivePlayerFragment(
            val cameraId: String
    ) : NavDirections {
        override val actionId = R.id.action_groupCameraListFragment_to_livePlayerFragment

        /**
         * The getter builds a new Bundle on every read, so changing one returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                return result
            }
    }

    private data class ActionGroupCameraListFragmentToArchivePlayerFragment(
            val cameraId: String, val selectedDate: Long = 0
    ) : NavDirections {
        override val actionId = R.id.action_groupCameraListFragment_to_archivePlayerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                result.putLong("selectedDate", this.selectedDate)
                return result
            }
    }

    private data class ActionGroupCameraListFragmentToEditGroupFlowFragment(
            val group: Group,
            val mode: EditGroupFlowFragment.Mode
    ) : NavDirections {
        override val actionId = R.id.action_groupCameraListFragment_to_editGroupFlowFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The choice is made at runtime from Group's class. Parcelable wins if Group
                // implements both interfaces. If Group implements neither, the exception is thrown
                // when arguments is read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                    result.putParcelable("group", this.group as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    result.putSerializable("group", this.group as Serializable)
                } else {
                    throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Mode gets the same runtime choice, and because it runs after Group, a Group
                // failure is reported first.
                if (Parcelable::class.java.isAssignableFrom(EditGroupFlowFragment.Mode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditGroupFlowFragment.Mode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(EditGroupFlowFragment.Mode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {

        fun actionGroupCameraListFragmentToLivePlayerFragment(cameraId: String): NavDirections =
                ActionGroupCameraListFragmentToLivePlayerFragment(cameraId)

        fun actionGroupCameraListFragmentToArchivePlayerFragment(cameraId: String, selectedDate: Long = 0L): NavDirections =
                ActionGroupCameraListFragmentToArchivePlayerFragment(cameraId, selectedDate)

        fun actionGroupCameraListFragmentToEditGroupFlowFragment(group: Group, mode: EditGroupFlowFragment.Mode): NavDirections =
                ActionGroupCameraListFragmentToEditGroupFlowFragment(group, mode)
    }
}
