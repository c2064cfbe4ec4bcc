/*
 * Camera list view contract that adds opening a camera's live view by id and switching whether
 * items may be moved.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.presentation.common.list.IListView

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IBaseCameraListView : IListView<CameraItem> {
    fun launchCameraLive(cameraId: String)

    fun changeMoveAvailability(canMoveItems: Boolean)
}
