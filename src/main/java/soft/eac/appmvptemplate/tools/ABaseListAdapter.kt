/*
 * Keeps a RecyclerView adapter's items in a mutable list, plus an optional filtered snapshot that
 * drives counts and item lookup while it is set. filter builds the snapshot from the full list.
 * Each add, ranged remove and clear drops the snapshot first, then edits the full list and reports
 * the change through notify calls and onDataChanged.
 */
package soft.eac.appmvptemplate.tools

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class ABaseListAdapter<VH : RecyclerView.ViewHolder, IT> : RecyclerView.Adapter<VH>() {

    private var data: MutableList<IT> = ArrayList()
    /**
     * Null means no filter is active.
     */
    private var filterData: List<IT>? = null
    private var defaultFilter: ((IT) -> Boolean)? = null

    var isAttached = false

    //<editor-fold desc="Events">

    protected open fun onDataChanged(index: Int, count: Int) {}

    //</editor-fold>

    //<editor-fold desc="Filtering">

    private fun setFilterData(value: List<IT>?) {
        filterData = value
        // Only a non-null snapshot triggers a full refresh, so dropping the filter here is silent.
        value?.run { notifyDataSetChanged() }
    }

    @JvmOverloads
    fun getData(clearFilter: Boolean = false): MutableList<IT> {
        if (clearFilter)
            setFilterData(null)
        // While a filter is active, this returns the snapshot rather than the full list.
        return filterData?.let { it as MutableList<IT> } ?: data
    }

    //</editor-fold>


    @JvmOverloads
    fun setData(list: MutableList<IT>, differ: DiffUtil.Callback? = null) {
        data = list
        // With a callback, DiffUtil dispatches per-item changes; without one, the whole list
        // refreshes. The filter snapshot is left as it was.
        differ?.let { DiffUtil.calculateDiff(it).dispatchUpdatesTo(this) } ?: notifyDataSetChanged()
    }

    /**
     * Indexes the filtered list while a filter is applied, otherwise the full list.
     */
    protected fun getItem(index: Int): IT = (filterData ?: data)[index]

    /**
     * Counts the filtered list while a filter is applied, otherwise the full list.
     */
    override fun getItemCount(): Int = filterData?.size ?: data.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        isAttached = true
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        isAttached = false
    }

    //<editor-fold desc="Mutate">

    fun setDefaultFilter(block: ((IT) -> Boolean)?) {
        defaultFilter = block
    }

    /**
     * Defaults to the block given to setDefaultFilter and throws IllegalStateException if there is
     * none. The snapshot is always rebuilt from the full list, so filters never stack.
     */
    fun filter(block: ((IT) -> Boolean)? = defaultFilter) {
        block?.run {
            setFilterData(null)
            val data = data.filter(this)
            setFilterData(data)
            onDataChanged(0, filterData?.size ?: 0)
            return
        }

        throw IllegalStateException("Filter undefined")
    }

    fun resetFilter() {
        setFilterData(null)
        notifyDataSetChanged()
        onDataChanged(0, data.size)
    }

    /**
     * A null item is ignored, and the insert position defaults to 0.
     */
    fun add2Begin(data: IT?, index: Int = 0) {
        data ?: return
        setFilterData(null)
        this.data.add(index, data)
        notifyItemInserted(index)
        onDataChanged(index, 1)
    }

    fun add2Begin(data: List<IT>?, index: Int = 0) {
        data ?: return
        setFilterData(null)
        this.data.addAll(index, data)
        notifyItemRangeInserted(index, data.size)
        onDataChanged(index, data.size)
    }

    fun add(data: IT?) =
        add2End(data)

    fun add(data: List<IT>?) =
        add2End(data)

    fun addAll(data: List<IT>?) =
        add2End(data)

    fun add(data: IT?, index: Int) =
        add2Begin(data, index)

    fun add2End(data: IT?) {
        data ?: return
        setFilterData(null)
        this.data.add(data)
        // After appending, the new item sits at size - 1; for example, a list of 4 grows to 5 and
        // reports position 4.
        notifyItemInserted(this.data.size - 1)
        onDataChanged(this.data.size - 1, 1)
    }

    fun add2End(data: List<IT>?) {
        data ?: return
        setFilterData(null)
        val start = this.data.size
        this.data.addAll(data)
        notifyItemRangeInserted(start, data.size)
        onDataChanged(start, data.size)
    }

    fun clear(notify: Boolean = false) {
        setFilterData(null)
        data.clear()
        if (notify) notifyDataSetChanged()
        // An empty range is reported even when no notify was sent.
        onDataChanged(0, 0)
    }

    fun remove(position: Int, length: Int = 1): Boolean {
        setFilterData(null)
        // Rejects negative or out-of-range starts and non-positive lengths, but the filter has
        // already been dropped.
        if (position < 0 || position >= data.size || length <= 0)
            return false

        // i counts visited items and j counts removed ones, so a length past the end removes only
        // the tail. For example, with size 5, remove(3, 4) removes indexes 3 and 4, and j is 2.
        var i = 0
        var j = 0
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            if (i >= position) {
                iterator.remove()
                j++
            }
            i++
            if (j == length) break
        }

        if (j > 0) {
            notifyItemRangeRemoved(position, j)
            onDataChanged(position, j)
        }

        return j > 0
    }

    fun removeAt(index: Int): Boolean {
        // index is checked against itemCount, so it is a position in the shown list, whether
        // filtered or not.
        return if (index in 0 until itemCount) {
            val shown = filterData
            if (shown == null) data.removeAt(index)
            else {
                // With a filter active, the item is removed from the full list by equality and the
                // snapshot is rebuilt without that position. onDataChanged is not called.
                data.remove(shown[index])
                filterData = shown.filterIndexed { i, _ -> i != index }
            }
            notifyItemRemoved(index)
            true
        } else false
    }

    fun remove(item: IT): Int {
        val index = data.indexOf(item)
        // A missing item gives index -1, which remove rejects, so -1 is returned.
        return if (!remove(index, 1)) -1 else index
    }

    fun update(position: Int) {
        // Bounds are checked against the full list, even while a filter is active.
        if (position in 0 until data.size) {
            notifyItemChanged(position)
        }
    }

    //</editor-fold>
}
