/*
 * Adapts a list of Group items into GroupItemView rows. Each row gets a row-click callback and a
 * settings-button callback, and both receive the group bound to that row.
 */
package info.zalvirex.app_common.presentation.groups

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import info.zalvirex.app_domain.group.Group

import soft.eac.listdelegate.AListAdapter

class GroupItemAdapter(
    private val clickListener: (item: Group) -> Unit,
    private val settingsListener: (item: Group) -> Unit
) : AListAdapter<Group, GroupItemAdapter.ViewHolder>() {

    inner class ViewHolder(val item: GroupItemView) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = GroupItemView(parent.context)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getDataSet()[position]
        // The lambda captures currentItem on each bind, so a recycled row reports the group it
        // shows now.
        holder.item.bind(currentItem) {
            clickListener(currentItem)
        }
        // This is reassigned on every bind. The view's setter reads its stored group when the
        // button is clicked.
        holder.item.settingsListener = settingsListener
    }
}
