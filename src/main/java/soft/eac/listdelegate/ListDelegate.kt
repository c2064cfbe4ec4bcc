/*
 * Forwards the IList calls to an AListAdapter that is set later with initAdapter. Null lists are
 * turned into empty ones before they are passed on, and calls made before initAdapter do nothing.
 */
package soft.eac.listdelegate

import androidx.recyclerview.widget.RecyclerView

class ListDelegate<D, VH : RecyclerView.ViewHolder> : IList<D> {
    private var adapter: AListAdapter<D, VH>? = null

    override fun setData(dataSet: MutableList<D>?) {
        adapter?.setDataSet(dataSet ?: mutableListOf())
    }

    override fun add2End(dataSet: MutableList<D>?) {
        adapter?.add2End(dataSet ?: mutableListOf())
    }

    override fun clearData() {
        adapter?.clearData()
    }

    override fun updateItemView(item: D) {
        adapter?.updateItemView(item)
    }

    fun initAdapter(adapter: AListAdapter<D, VH>) {
        this.adapter = adapter
    }
}
