/*
 * Pairs an optional camera and its billing into one list entry, whose kind defaults to CAMERA.
 */
package info.zalvirex.app_common.domain.models.data

import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.cameras.Camera

data class CameraItem(
    var camera: Camera? = null,
    var billing: CameraBilling? = null,
    var itemType: CameraItemType = CameraItemType.CAMERA
)
