/*
 * Moxy view contract; @Skip applies commands only while a view is attached, never replaying them.
 */
package info.zalvirex.app_common.presentation.groups.edit

import info.zalvirex.app_domain.group.Group

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IEditGroupView {
    fun launchGroupCameraListScreen(group: Group)
}
