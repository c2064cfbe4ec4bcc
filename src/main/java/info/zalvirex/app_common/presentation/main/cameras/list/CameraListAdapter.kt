/*
 * Binds camera rows with chip and favorite callbacks and reorders dataSet in place when a favorite
 * flag changes. A toggle removes the camera, picks a new index among the remaining rows, inserts
 * an updated copy there, and calls notifyItemMoved. Only then does the external listener get the
 * already reordered list.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.view.View

import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.domain.models.data.CameraItemType
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.feedback.Order

import soft.eac.listdelegate.AListAdapter

class CameraListAdapter(
        emptyCameraClickListener: EmptyCameraClickListener,
        demoModeInfoClickListener: DemoModeInfoClickListener,
        private val chipClickListener: (tag: String) -> Unit,
        private val onFavoriteChangedListener: (list: MutableList<CameraItem>, changedCamItem: CameraItem, isFavorite: Boolean) -> Unit
) : ACameraListAdapter(emptyCameraClickListener, demoModeInfoClickListener) {

    companion object {
        private const val DEFAULT_POSITION = 0
        private const val INVALID_POSITION = -1
    }

    override fun onBindViewHolder(holder: AListAdapter.DefaultViewHolder<CameraItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = dataSet[position]

        // Rows of other types only get the base binding, so chip and favorite callbacks exist only
        // on CameraListItemView rows.
        val cameraListItemView = holder.view as? CameraListItemView

        cameraListItemView?.apply {
            chipClickListener = this@CameraListAdapter.chipClickListener
            // The local move runs first, so the external listener saves the order as shown.
            favoriteListener = { isFavorite ->
                onFavoritesChanged(item, isFavorite)
                onFavoriteChangedListener(dataSet, item, isFavorite)
            }
            bind(item, View.OnClickListener { onDataClickListener?.invoke(item) })
        }
    }

    // move within dataset to:
    // * just before first camera item - if isFavorite == true
    // * just after last camera item - if isFavorite == false
    private fun onFavoritesChanged(changedCamItem: CameraItem, isFavorite: Boolean) {
        val (src, target) = updateItemPositions(dataSet, changedCamItem, isFavorite)
        // src is the index before removal and target is the index after it, which matches
        // remove-then-insert move semantics.
        notifyItemMoved(src, target)
    }

    private fun updateItemPositions(list: MutableList<CameraItem>, changedCamItem: CameraItem, isFavorite: Boolean): Pair<Int, Int> {
        val cam: Camera? = changedCamItem.camera

        // Rows are matched by camera id. If nothing matches, src is −1 and removeAt throws.
        val src = list.indexOfFirst { item ->
            item.itemType == CameraItemType.CAMERA &&
                    item.camera?.id == cam?.id
        }

        // remove before from actual since we need to find correct target pos
        list.removeAt(src)

        // For example, with rows [DEMO_MODE_INFO, CAM a, CAM x, CAM b, ADD_CAMERA], un-favoriting
        // x removes it from 2. The last camera, b, is now at 2, so x goes back in at 3, just
        // before ADD_CAMERA.
        val target = targetPosition(list, isFavorite)

        // Sets the flag on a copy rather than on the bound Camera. If the item has no camera,
        // updCam stays null.
        val updCam = cam?.copy()?.apply {
            this.isFavorite = isFavorite
        }
        val updChangedCamItem = changedCamItem.copy(camera = updCam)

        list.add(target, updChangedCamItem)

        return (src to target)
    }

    /**
     * Tries these rules in order. An empty list gives 0. Otherwise the row goes next to the camera
     * rows, then just after DEMO_MODE_INFO, then at the ADD_CAMERA index. If none of these rows
     * exist, it throws.
     */
    private fun targetPosition(list: List<CameraItem>, isFavorite: Boolean): Int {
        if (list.isEmpty()) return DEFAULT_POSITION

        // for case when:
        // * favorite camera changed and we already have another cams
        val target = list.run {
            val pred: (item: CameraItem) -> Boolean = { item ->
                item.itemType == CameraItemType.CAMERA
            }

            if (isFavorite) indexOfFirst(pred)
            else indexOfLast(pred)
        }

        if (target != INVALID_POSITION) {
            // A favorite goes in front of the first camera, and a non-favorite goes after the last
            // one.
            return if (isFavorite) target
                   else target + 1
        }

        // for case when:
        // * favorite camera changed and we have only ui items
        val targetDemoModeInfoPosition = list.indexOfFirst { item -> item.itemType == CameraItemType.DEMO_MODE_INFO }
        // With no cameras left, the row goes directly after the demo-mode info row.
        if (targetDemoModeInfoPosition != INVALID_POSITION) return targetDemoModeInfoPosition + 1

        @Suppress("BooleanLiteralArgument")
        val targetAddCameraPosition = list.indexOfFirst { item -> item.itemType == CameraItemType.ADD_CAMERA }
        // Inserting at this index puts the camera just before the add-camera row.
        if (targetAddCameraPosition != INVALID_POSITION) return targetAddCameraPosition

        // generally that should never happened xD
        throw IndexOutOfBoundsException("Valid position not find in list(${list.size})")
    }

    /**
     * CameraListEmptyView calls the first three methods from its buttons. onWantCamera is called
     * without an argument there, so the offered order stays null.
     */
    interface EmptyCameraClickListener {
        fun onConnectCameraClicked()
        fun onHasCamera()
        fun onWantCamera(offeredCamera: Order? = null)
        fun onRetryAnotherCamera(offeredCamera: Order)
    }

    /**
     * CameraDemoModeInfoItemView calls these methods, one for each of its four buttons.
     */
    interface DemoModeInfoClickListener {
        fun onBuyCameraClicked()
        fun onConnectCameraClicked()
        fun onDemoModeLogoutClicked()
        fun onOpenSiteBtnClicked()
    }
}
