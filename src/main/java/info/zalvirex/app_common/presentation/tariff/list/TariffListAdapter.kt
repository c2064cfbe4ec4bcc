/*
 * Adapter for the tariff list that chooses the row view from each item's type.
 */
package info.zalvirex.app_common.presentation.tariff.list

import android.view.ViewGroup

import soft.eac.listdelegate.AListAdapter

class TariffListAdapter : AListAdapter<TariffListItem, AListAdapter.DefaultViewHolder<TariffListItem>>() {

    /**
     * The view type is the ordinal of itemType, so both header ordinals get a
     * TariffHeaderListItemView and every other type gets a TariffListItemView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AListAdapter.DefaultViewHolder<TariffListItem> = createDefaultViewHolder(
        if (viewType == TariffListItem.Type.HEADER_CURRENT_TARIFF.ordinal || viewType == TariffListItem.Type.HEADER_AVAILABLE_TARIFFS.ordinal)
            TariffHeaderListItemView(parent.context)
        else
            TariffListItemView(parent.context)
    )

    override fun getItemViewType(position: Int): Int = dataSet[position].itemType.ordinal
}
