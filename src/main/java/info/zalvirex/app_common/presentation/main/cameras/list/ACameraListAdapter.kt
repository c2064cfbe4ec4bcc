/*
 * Builds the camera grid's rows and reorders them during drag. getItemViewType returns each item's
 * CameraItemType ordinal, and onCreateViewHolder turns that number back with
 * CameraItemType.fromValue, so both sides depend on the enum order. The view type picks the view:
 * search, add-camera and demo-info rows are full width with wrapped height, and camera tiles take
 * the height from CameraItemSize. Search text drives the inherited filter. Listeners and
 * glideRequests are handed to each view only when it is created. onItemMove and getMovementFlags
 * serve the ItemTouchHelper that the fragment attaches.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.R
import info.zalvirex.app_common.app.GlideRequests
import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.domain.models.data.CameraItemType
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperAdapter
import java.util.Collections
import java.util.Locale
import soft.eac.listdelegate.AListAdapter

abstract class ACameraListAdapter(
    private val emptyCameraClickListener: CameraListAdapter.EmptyCameraClickListener?,
    private val demoModeInfoClickListener: CameraListAdapter.DemoModeInfoClickListener?
) : AListAdapter<CameraItem, AListAdapter.DefaultViewHolder<CameraItem>>(), ItemTouchHelperAdapter {

    /**
     * Read only when a camera tile is created, so tiles created before this is set keep a null
     * value.
     */
    var glideRequests: GlideRequests? = null
    /**
     * Written by the fragment's changeMoveAvailability and checked by getMovementFlags each time a
     * drag could start.
     */
    var canMoveItems = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<CameraItem> {
        val context = parent.context!!
        val view = when (CameraItemType.fromValue(viewType)) {
            CameraItemType.SEARCH ->
                SearchItemView(context).apply {
                    // The match ignores case because both the name and the query are uppercased
                    // with Locale.ROOT, so "cam" matches "Front Camera". Non-camera rows always
                    // pass, so search and add rows stay visible. A camera with no camera object or
                    // no name is hidden.
                    setSearchTextChangeListener { predicate ->
                        this@ACameraListAdapter.filter {
                            if (it.itemType == CameraItemType.CAMERA) {
                                it.camera?.name?.uppercase(Locale.ROOT)?.contains(predicate.uppercase(Locale.ROOT)) ?: false
                            } else {
                                true
                            }
                        }
                    }
                }
            CameraItemType.ADD_CAMERA ->
                CameraAddItemView(context).apply { emptyCameraListener = this@ACameraListAdapter.emptyCameraClickListener }
            CameraItemType.DEMO_MODE_INFO ->
                CameraDemoModeInfoItemView(context).apply {
                    demoModeInfoListener = demoModeInfoClickListener
                }
            else ->
                CameraListItemView(context, glideRequests = glideRequests)
        }

        val height = when (CameraItemType.fromValue(viewType)) {
            CameraItemType.SEARCH, CameraItemType.ADD_CAMERA, CameraItemType.DEMO_MODE_INFO ->
                RecyclerView.LayoutParams.WRAP_CONTENT
            else -> CameraItemSize.height(context)
        }
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height)

        return createDefaultViewHolder(view, false)
    }

    override fun onBindViewHolder(holder: DefaultViewHolder<CameraItem>, position: Int) {
        // Skips positions past dataSet. Only the search row gets a bind call here; other rows are
        // left as created.
        if (position >= dataSet.size) return

        (holder.view as? SearchItemView)?.bind(item = R.string.camera_search_title) {}
    }

    override fun getItemViewType(position: Int): Int =
        dataSet[position].itemType.ordinal

    /**
     * Only moves between two camera rows; if either end has no camera, nothing changes and no move
     * is notified.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val fromItem = dataSet[fromPosition]
        val toItem = dataSet[toPosition]
        if (fromItem.camera == null || toItem.camera == null) {
            return
        }

        // The item is moved by neighbour swaps. Example: from 1 to 3 swaps (1,2) then (2,3), so
        // the item lands at 3 and items 2 and 3 shift up by one.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(dataSet, i, i + 1)
            }
        } else {
            // Example: from 4 to 2 swaps (4,3) then (3,2). When the two positions are equal, the
            // check fails and nothing is swapped.
            if (toPosition + 1 <= fromPosition) {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(dataSet, i, i - 1)
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Camera tiles may be dragged in all four directions, since rows of the grid hold several
     * tiles side by side.
     */
    override fun getMovementFlags(viewHolder: RecyclerView.ViewHolder): Int =
        // если холдер невалиден или перемещение запрещено, то блокируем перемещение.
        if (viewHolder.itemView !is CameraListItemView || !canMoveItems) {
            0
        } else ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
}
