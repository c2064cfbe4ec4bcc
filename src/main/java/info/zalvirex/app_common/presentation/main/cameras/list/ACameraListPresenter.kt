/*
 * Shared presenter logic for camera lists: opens a camera's live view when its row is tapped, and
 * attaches billing records to camera items. Subclasses supply refreshing and saving the order left
 * after a drag.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.CommonApp
import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.domain.models.data.CameraItemType
import info.zalvirex.app_common.presentation.common.ABasePresenter
import info.zalvirex.app_common.statistics.StatAttr
import info.zalvirex.app_common.statistics.StatHelper
import info.zalvirex.app_domain.billing.IBillingRepository

/**
 * Базовая реализация презентера списка камер
 */
abstract class ACameraListPresenter<V : IBaseCameraListView>(
    private val billingRepository: IBillingRepository
) : ABasePresenter<V>() {

    abstract fun onRefresh()

    /**
     * Only CAMERA rows react. A stat event with the camera id is sent first. A camera with a null
     * id launches with "0".
     */
    fun onCameraItemClicked(cameraItem: CameraItem) {
        if (cameraItem.itemType === CameraItemType.CAMERA) {
            cameraItem.camera?.apply {
                StatHelper.send(
                    "Камеры. Открыть онлайн",
                    StatAttr.create().put("ID камеры", id)
                )
                viewState.launchCameraLive(id ?: "0")
            }
        }
    }

    protected var moveItemsRequirements: MutableMap<String, Boolean> = mutableMapOf()

    abstract fun onDragCardsStopped(orderedItems: List<CameraItem>)

    /**
     * Changes the given items in place and returns the same list. Each camera item gets the
     * billing record whose cameraIdVc, as text, equals the camera id, or null if none matches.
     * Returns at once when the hasBilling resource is false. On any exception the trace is printed
     * and the list comes back with billing possibly set on only some items.
     */
    protected suspend fun withBillingCams(cams: List<CameraItem>): List<CameraItem> {
        if (!CommonApp.getInstance().resources.getBoolean(R.bool.hasBilling)) return cams
        try {
            val billingData = billingRepository.getCameraBillingList()
            cams.forEach { item ->
                if (item.itemType == CameraItemType.CAMERA) {
                    item.billing = billingData?.find { it.cameraIdVc.toString() == item.camera?.id }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cams
    }

}
