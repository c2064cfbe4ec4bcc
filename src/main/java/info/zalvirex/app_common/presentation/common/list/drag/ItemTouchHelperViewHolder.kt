/*
 * Hooks a view holder implements to react when its drag starts and stops.
 */
package info.zalvirex.app_common.presentation.common.list.drag

interface ItemTouchHelperViewHolder {

    fun onDragStarted()
    fun onDragCardsStopped()
}
