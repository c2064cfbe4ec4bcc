/*
 * Camera list adapter for one group. After the base binding, it gives each row the chip callback
 * and a click handler that forwards to onDataClickListener.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group

import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.presentation.main.cameras.list.ACameraListAdapter
import info.zalvirex.app_common.presentation.main.cameras.list.CameraListItemView
import soft.eac.listdelegate.AListAdapter

/**
 * @param chipClickListener callback, will be called when a camera chip is clicked
 */
class GroupCameraListAdapter(
    private val chipClickListener: (String) -> Unit
) : ACameraListAdapter(
    null, null
) {
    override fun onBindViewHolder(holder: AListAdapter.DefaultViewHolder<CameraItem>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = dataSet[position]
        (holder.view as? CameraListItemView)?.also { view ->
            view.chipClickListener = chipClickListener

            view.bind(item) {
                // The listener is read at click time, so one assigned after binding is still used.
                onDataClickListener?.invoke(item)
            }
        }
    }
}
