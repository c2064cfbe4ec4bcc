/*
 * Shows Camera items as reorderable GroupCameraItemView rows. Each row's checkbox writes straight
 * into that camera's isSelected, and a long press on the row's drag handle asks the OnDragListener
 * to start dragging that holder. onItemMove reorders the backing data set in place, so the order
 * left in getDataSet() is the order the user dragged.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams

import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperAdapter
import info.zalvirex.app_common.presentation.main.other.billing_management.OnDragListener
import info.zalvirex.app_domain.cameras.Camera

import java.util.Collections

import soft.eac.listdelegate.AListAdapter

class GroupCameraItemAdapter(
    private val onStartDragListener: OnDragListener,
) : AListAdapter<Camera, GroupCameraItemAdapter.ViewHolder>(), ItemTouchHelperAdapter {

    inner class ViewHolder(val item: GroupCameraItemView) : RecyclerView.ViewHolder(item)

    override fun getMovementFlags(viewHolder: RecyclerView.ViewHolder): Int = 3

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val camera = getDataSet()[position]
        holder.item.apply {
            bind(camera) {
                onStartDragListener.onStartDrag(holder)
            }
            // Set after bind, so this row's checkbox writes into the camera now bound to it. bind
            // sets isChecked while no listener is attached, so the row's previous camera is left
            // untouched.
            onChangeChecked = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                camera.isSelected = isChecked
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val ctx = parent.context

        val item = GroupCameraItemView(ctx)
        return ViewHolder(item)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Adjacent swaps move one item and shift the rest by one. For example, moving 1 to 3 swaps
        // (1,2) and then (2,3): the item ends at 3, and the items that were at 2 and 3 end at 1
        // and 2.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(getDataSet(), i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(getDataSet(), i, i - 1)
            }
        }

        // Called after the data set is reordered, so the list redraws from the new order.
        notifyItemMoved(fromPosition, toPosition)
    }
}
