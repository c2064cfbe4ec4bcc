/*
 * Builds the navigation action from the edit-group flow to the group camera list by wrapping the
 * group in a NavDirections that supplies the action id and argument bundle navigate uses. The
 * constructor is private, so callers go through the companion factory.
 */
package info.zalvirex.app_common.presentation.groups.edit

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import info.zalvirex.app_common.R
import info.zalvirex.app_domain.group.Group

import java.io.Serializable

class EditGroupFlowFragmentDirections private constructor() {
  private data class ActionEditGroupFlowFragmentToGroupCameraListFragment(
    val group: Group
  ) : NavDirections {
    override val actionId: Int = R.id.action_editGroupFlowFragment_to_groupCameraListFragment

    /**
     * The bundle is rebuilt on every read, with the group stored under "group": as Parcelable if
     * Group implements it, otherwise as Serializable, otherwise an UnsupportedOperationException
     * is thrown.
     */
    override val arguments: Bundle
      @Suppress("CHECKRESULT")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
          result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
          result.putSerializable("group", this.group as Serializable)
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionEditGroupFlowFragmentToGroupCameraListFragment(group: Group): NavDirections =
        ActionEditGroupFlowFragmentToGroupCameraListFragment(group)
  }
}
