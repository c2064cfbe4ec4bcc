/*
 * Declares the group camera list view, which adds nothing to the base list view contract.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group

import info.zalvirex.app_common.presentation.main.cameras.list.IBaseCameraListView

import moxy.viewstate.strategy.alias.Skip

@Skip interface IGroupCameraListView : IBaseCameraListView
