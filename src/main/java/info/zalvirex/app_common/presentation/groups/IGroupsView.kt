/*
 * Declares the group actions a screen handles on top of the generic list view; @Skip gives them
 * the skip strategy, so none is saved for replay.
 */
package info.zalvirex.app_common.presentation.groups

import info.zalvirex.app_common.presentation.common.list.IListView
import info.zalvirex.app_domain.group.Group
import moxy.viewstate.strategy.alias.Skip

@Skip
interface IGroupsView : IListView<Group> {

    fun clearFilter()
    fun showGroupSuccessRemovedToast(groupName: String?)
    fun launchCameraList(group: Group)
    fun showRemoveGroupDialog(group: Group)
    fun showRenameGroupDialog(group: Group)
    fun showAddGroupDialog()
    fun showContextFragment(group: Group)
}
