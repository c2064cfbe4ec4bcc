/*
 * Shows a mixed list of string headers and camera events in a RecyclerView. getItemViewType maps
 * each item to a Type ordinal, onCreateViewHolder builds the matching view for that ordinal, and
 * onBindViewHolder binds the item by its class and the view's class. listMode is only read at bind
 * time, so a change affects rows bound afterwards.
 */
package info.zalvirex.app_common.presentation.main.events

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.user.ListMode
import soft.eac.listdelegate.AListAdapter

class EventListAdapter(private val listener: IEventActionListener) : AListAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * Only the ordinals are used as view type ints, on both the create side and the type side.
     */
    enum class Type { TITLE, LIVE_EVENT, SYS_EVENT }

    var listMode: ListMode = ListMode.GRID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            Type.TITLE.ordinal -> EventHeader(parent.context)
            Type.SYS_EVENT.ordinal -> SystemEventView(parent.context)
            else -> CameraEventView(parent.context)
        }.apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getDataSet()[position]) {
            is CamEvent -> when (view) {
                is CameraEventView -> view.bind(item, listMode, listener)
                is SystemEventView -> view.bind(item) {}
            }
            is String -> (view as EventHeader).bind(item, position)
        }
    }

    override fun getItemViewType(position: Int): Int =
            when (val item = getDataSet()[position]) {
                is CamEvent -> if (item.isSystem) Type.SYS_EVENT else Type.LIVE_EVENT
                else -> Type.TITLE
            }.ordinal
}
