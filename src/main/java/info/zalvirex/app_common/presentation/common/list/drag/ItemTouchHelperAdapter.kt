/*
 * Adapter callbacks for drag support: moving an item between two positions, and the movement flags
 * allowed for each view holder.
 */
package info.zalvirex.app_common.presentation.common.list.drag

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperAdapter {

    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun getMovementFlags(viewHolder: RecyclerView.ViewHolder): Int
}
