/*
 * RecyclerView adapter that shows each string of its data set as a PointedListItemView row, using
 * a single view type.
 */
package info.zalvirex.app_common.presentation.tariff.list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import soft.eac.listdelegate.AListAdapter

class TariffDescriptionListAdapter : AListAdapter<String, TariffDescriptionListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = PointedListItemView(parent.context)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Calls the base class first, then binds the string at that position with an empty
        // listener, which the row ignores anyway.
        super.onBindViewHolder(holder, position)
        holder.item.bind(dataSet[position], {})
    }

    inner class ViewHolder(val item: PointedListItemView) : RecyclerView.ViewHolder(item)
}
