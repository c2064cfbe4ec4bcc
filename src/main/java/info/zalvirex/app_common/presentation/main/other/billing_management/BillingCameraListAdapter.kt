/*
 * Backs the billing list with two row kinds and lets camera rows be reordered by dragging.
 * getItemViewType picks the row kind from cameraId, onCreateViewHolder builds the matching view,
 * getMovementFlags gives drag directions to the touch callback, and onItemMove reorders dataSet in
 * place before notifying the list.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.presentation.common.list.drag.ItemTouchHelperAdapter
import info.zalvirex.app_domain.billing.CameraBilling
import java.util.Collections
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.AListAdapter
import soft.eac.listdelegate.AListAdapter.DefaultViewHolder

class BillingCameraListAdapter :
        AListAdapter<CameraBilling, DefaultViewHolder<CameraBilling>>(),
        ItemTouchHelperAdapter {
    /**
     * Read when a camera row is created, not when it is clicked; if it is still null at that
     * point, onCreateViewHolder throws NullPointerException.
     */
    var cardClickListener: IBillingCameraClickListener? = null

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): DefaultViewHolder<CameraBilling> {
        val viewHolder: ABaseView = when (viewType) {
            TYPE_ITEM_HELP_INFO -> BillingHelpInfoListItemView(parent.context)
            else -> BillingCameraListItemView(
                    context = parent.context,
                    cardClickListener = cardClickListener ?: throw NullPointerException("cardClickListener is not defined")
            )
        }
        return createDefaultViewHolder(viewHolder)
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]
        // A cameraId of -1 marks the help-info entry; any other id gives a camera card.
        return if (item.cameraId == -1) TYPE_ITEM_HELP_INFO
        else TYPE_ITEM_CAMERA
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // A move that starts or ends at position 0 is dropped without touching dataSet or
        // notifying, so the first row keeps its place.
        if (toPosition == 0 || fromPosition == 0) return
        if (fromPosition < toPosition) {
            // Adjacent swaps carry the item down one step at a time, e.g. moving 1 to 3 swaps
            // (1,2) then (2,3), which shifts the rows in between up by one.
            for (i in fromPosition until toPosition) {
                Collections.swap(dataSet, i, i + 1)
            }
        } else {
            // Moving up, e.g. 3 to 1, swaps (3,2) then (2,1) and stops once i reaches toPosition +
            // 1; equal positions swap nothing, but notifyItemMoved still runs.
            if (toPosition + 1 <= fromPosition) {
                var i = fromPosition
                while (true) {
                    Collections.swap(dataSet, i, i - 1)
                    if (i == toPosition + 1) {
                        break
                    }
                    i--
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getMovementFlags(viewHolder: RecyclerView.ViewHolder): Int {
        // Only camera cards get the up and down bits; every other row gets 0, so no drag direction
        // is offered for it.
        return when (viewHolder.itemView) {
            is BillingCameraListItemView -> ItemTouchHelper.DOWN or ItemTouchHelper.UP
            else -> {
                0
            }
        }
    }

    companion object {
        const val TYPE_ITEM_CAMERA = 0
        const val TYPE_ITEM_HELP_INFO = 1
    }
}
