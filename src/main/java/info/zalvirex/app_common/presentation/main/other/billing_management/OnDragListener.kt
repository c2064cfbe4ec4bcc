/*
 * Callback interface for starting a drag on the given RecyclerView view holder.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import androidx.recyclerview.widget.RecyclerView

interface OnDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
