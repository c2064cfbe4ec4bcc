/*
 * List view for a group's cameras; @Skip makes methods without their own strategy skip replay, and
 * it adds navigation to a group's camera list.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams

import info.zalvirex.app_common.presentation.common.list.IListView
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.group.Group

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IEditGroupCamerasListView : IListView<Camera> {
    fun launchGroupCameraListScreen(group: Group)
}
