/*
 * Adds a rule on drop targets to SimpleItemTouchHelperCallback and takes everything else from it.
 * A non-camera row is never a valid target, and neither is a camera tile whose favorite flag
 * differs from the dragged one.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperAdapter
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperViewHolder
import info.zalvirex.app_common.presentation.common.list.drag.SimpleItemTouchHelperCallback

/**
 * Допиливаем SimpleItemTouchHelperCallback, добавляя условие чтобы на дропали друг на друга камеры если одна избранное а другая нет
 */
class CamListItemTouchHelperCallback(adapter: ItemTouchHelperAdapter, itemTouchHelperViewHolder: ItemTouchHelperViewHolder)
    : SimpleItemTouchHelperCallback(adapter, itemTouchHelperViewHolder) {

    /**
     * Example: while a favorite tile is dragged, a non-favorite tile returns false, so
     * ItemTouchHelper does not treat it as a swap target.
     */
    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) =
            (current.itemView is CameraListItemView)
                    && (target.itemView is CameraListItemView)
                    && (current.itemView as CameraListItemView).isFavorite == (target.itemView as CameraListItemView).isFavorite
}
