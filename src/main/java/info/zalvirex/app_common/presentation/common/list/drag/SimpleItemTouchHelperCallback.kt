/*
 * Links an ItemTouchHelper to an adapter that reorders items during a drag, and to a listener told
 * when a drag starts and ends. ItemTouchHelper asks getMovementFlags for each holder and calls
 * onMove each time the dragged item crosses another. On release it calls clearView.
 */
package info.zalvirex.app_common.presentation.common.list.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-only touch callback: the adapter gives the drag directions of each holder and reorders its
 * data on move; the listener hears when a drag starts and when it ends. Swipes are off.
 */
open class SimpleItemTouchHelperCallback(
    private val adapter: ItemTouchHelperAdapter,
    private val itemTouchHelperViewHolder: ItemTouchHelperViewHolder
) : ItemTouchHelper.Callback() {

    /**
     * Drag flags come from the adapter; swipe flags are always 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(adapter.getMovementFlags(viewHolder), 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Either position may be NO_POSITION (-1) while a holder is being removed, and it reaches
        // the adapter as is.
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // True tells ItemTouchHelper the move was made, so the drag continues from the new
        // position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Also called with ACTION_STATE_IDLE and a null holder on release; only the drag state
        // counts as a start.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) itemTouchHelperViewHolder.onDragStarted()
    }

    /**
     * Called when the dragged holder is released, after its move animation.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        itemTouchHelperViewHolder.onDragCardsStopped()
    }
}
