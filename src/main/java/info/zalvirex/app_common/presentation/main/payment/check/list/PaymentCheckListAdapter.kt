/*
 * Feeds a list of PaymentCheckItem entries to a RecyclerView, where each item's typeItem picks one
 * of three row views: a payment check, a date header or a loading footer. The footer is kept in
 * dataSet like any other row, so showLoadingFooter edits the list itself and then sends the
 * matching insert or remove notification.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import android.view.ViewGroup

import soft.eac.listdelegate.AListAdapter

class PaymentCheckListAdapter constructor(
    private val checkItemClickListener: (PaymentCheckItem) -> Unit
): AListAdapter<PaymentCheckItem, AListAdapter.DefaultViewHolder<PaymentCheckItem>>() {

    companion object {
        const val TYPE_ITEM_PAYMENT_CHECK = 1
        const val TYPE_ITEM_HEADER_DATE = 2
        const val TYPE_ITEM_FOOTER_LOADER = 3
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DefaultViewHolder<PaymentCheckItem> {

        // Any view type other than the three constants falls back to a payment check row, so an
        // item with an unknown typeItem still gets a view.
        val itemView = when (viewType) {
            TYPE_ITEM_HEADER_DATE -> HeaderPaymentCheckItemView(parent.context)
            TYPE_ITEM_FOOTER_LOADER -> LoadingItemView(parent.context)
            TYPE_ITEM_PAYMENT_CHECK -> PaymentCheckItemView(parent.context)
            else -> PaymentCheckItemView(parent.context)
        }

        return createDefaultViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<PaymentCheckItem>,
        position: Int
    ) {
        val item: PaymentCheckItem = dataSet[position]
        // The row view receives the item and a callback, and a tap forwards that same item to the
        // listener given to the constructor.
        holder.view.bind(item) {
            checkItemClickListener.invoke(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is read straight from the item, so every item must carry one of the
        // companion constants for onCreateViewHolder to pick its view.
        return dataSet[position].typeItem
    }

    private var isLoadingAdded = false

    /**
     * Adds or removes the loader footer item, treated as a regular list item
     */
    fun showLoadingFooter(show: Boolean) {
        isLoadingAdded = show

        // Example: with five checks and a footer at index 5, show=true returns here, while
        // show=false removes index 5 and notifies a removal at 5.
        val position = dataSet.indexOfFirst { it.typeItem == TYPE_ITEM_FOOTER_LOADER }
        // Don't add a footer if one is already there
        if (show && position >= 0) return

        if (show) {
            // Add a loader footer item as an empty object
            dataSet.add(PaymentCheckItem(TYPE_ITEM_FOOTER_LOADER))
            // Update it
            notifyItemInserted(dataSet.lastIndex)
        } else {
            // Search the footer in dataset and remove it
            val existingFooter = dataSet.find { it.typeItem == TYPE_ITEM_FOOTER_LOADER }
            val removePosition = dataSet.indexOf(existingFooter)
            if (removePosition >= 0) {
                dataSet.removeAt(removePosition)
                notifyItemRemoved(removePosition)
            }
        }
    }
}
