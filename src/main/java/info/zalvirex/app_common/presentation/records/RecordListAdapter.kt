/*
 * Shows a mixed list of section titles and record files in a RecyclerView. Each element's class
 * picks its row: RecordFile elements get a CameraEventView, and all others get an EventHeader. Set
 * camera before any record row is bound, because it is lateinit and read on every record bind;
 * listMode defaults to GRID and is applied when rows are bound.
 */
package info.zalvirex.app_common.presentation.records

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import info.zalvirex.app_common.presentation.main.events.CameraEventView
import info.zalvirex.app_common.presentation.main.events.EventHeader
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.RecordFile
import info.zalvirex.app_domain.user.ListMode
import soft.eac.appmvptemplate.views.ABaseView
import soft.eac.listdelegate.AListAdapter

class RecordListAdapter(
    private val listener: IRecordActionListener,
    private val camProvider: (Int) -> Camera?
) : AListAdapter<Any, RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_RECORD = 1
    }

    lateinit var camera: Camera

    var listMode: ListMode = ListMode.GRID

    override fun getItemViewType(position: Int): Int {
        val item = getDataSet()[position]
        // Any element that is not a RecordFile, not only a String, maps to TYPE_TITLE; a
        // non-String title gets a header view that onBindViewHolder leaves unbound.
        return when (item) {
            is RecordFile -> TYPE_RECORD
            else -> TYPE_TITLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: ABaseView
        val ctx = parent.context
        view = when (viewType) {
            TYPE_TITLE -> EventHeader(ctx)
            else -> CameraEventView(ctx)
        }
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A bare holder is enough because the views bind themselves and the holder keeps no state.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val item = getDataSet()[position]
        when (item) {
            is RecordFile -> {
                if (view is CameraEventView) {
                    view.bind(
                        _camera = camera,
                        record = item,
                        listMode = listMode,
                        camProvider = camProvider,
                        listener = listener
                    )
                    // Set again on each bind, so a recycled view toggles its own more section.
                    view.setOnClickListener {
                        view.toggleMore()
                    }
                }
            }
            is String -> {
                (view as EventHeader).bind(item, position)
            }
        }
    }
}
