/*
 * Keeps a full item list plus an optional filtered list for a RecyclerView, and getDataSet() picks
 * the filtered list when one is set and the full list otherwise. Counts, binding, clicks and
 * position lookups all read that shown list. Every mutator changes allData or filterData and then
 * calls the matching notify method. Methods marked @Synchronized lock the adapter itself, while
 * the item methods lock the current allData list (add2DataSet locks its argument). As a result,
 * the two groups do not exclude each other.
 */
package soft.eac.listdelegate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class AListAdapter<D, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private val tag = this::class.java.simpleName
    private var isAttached = false
    private var allData = mutableListOf<D>()
    private var filterData: List<D>? = null
    private var defaultFilter: ((D) -> Boolean)? = null
    private var isNeedShowEmptyView: Boolean = false
    var onDataClickListener: ((D) -> Unit)? = null

    fun getAllData() = allData


    @Synchronized
    fun setAllData(value: MutableList<D>) {
        // Stores the given list itself, so later changes made by the caller to that list show up
        // in the adapter.
        allData = value
        isNeedShowEmptyView = value.isEmpty()
        notifyDataSetChanged()
    }

    fun isAttached() = isAttached

    fun setAttached(isAttached: Boolean) {
        this.isAttached = isAttached
    }

    private fun setFilterData(value: List<D>?) {
        filterData = value
        notifyDataSetChanged()
    }

    fun isNeedShowEmptyView() = isNeedShowEmptyView

    @Synchronized
    fun setDataSet(value: MutableList<D>) {
        setData(value)
    }

    @Synchronized
    fun getDataSet(): List<D> {
        // Reading the data also refreshes the empty-view flag, so it follows the shown list each
        // time getItemCount() runs.
        return (filterData ?: allData).also {
            isNeedShowEmptyView = it.isEmpty()
        }
    }

    /**
     * Property form of getDataSet and setDataSet, as the callers read and assign it.
     */
    var dataSet: MutableList<D>
        /**
         * The JvmName keeps the property accessors from clashing on the JVM with the explicit
         * getDataSet and setDataSet functions.
         */
        @JvmName("dataSetProperty") get() = getDataSet() as MutableList<D>
        @JvmName("dataSetProperty") set(value) = setDataSet(value)

    override fun getItemCount(): Int {
        return getDataSet().size
    }

    @JvmOverloads
    @Synchronized
    fun setData(list: MutableList<D>, differ: DiffUtil.Callback? = null) {
        // setAllData has already notified a full change before the diff or second notify runs.
        setAllData(list)
        if (differ != null) {
            DiffUtil.calculateDiff(differ).dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }

    @Synchronized
    fun clearData() {
        setFilterData(null)
        setAllData(mutableListOf())
        isNeedShowEmptyView = true
        notifyDataSetChanged()
    }

    fun setDefaultFilter(block: ((D) -> Boolean)?) {
        defaultFilter = block
    }

    @Synchronized
    fun filter(block: ((D) -> Boolean)? = defaultFilter) {
        if (block == null) throw IllegalStateException("Filter undefined")

        setFilterData(null)
        // With an empty full list the filter stays null; for [1, 2, 3, 4] and an even test, the
        // shown list becomes [2, 4] and itemCount becomes 2.
        if (allData.isNotEmpty()) {
            setFilterData(allData.filter { block(it) })
        }
    }

    fun resetFilter() {
        setFilterData(null)
        notifyDataSetChanged()
    }

    fun updateItemView(item: D) {
        synchronized(allData) {
            val position = getItemPosition(item)
            notifyItemChanged(position)
        }
    }

    /**
     * Indexes the full list, not the filtered one that is shown while a filter is set.
     */
    fun getItem(index: Int): D {
        return synchronized(allData) {
            allData[index]
        }
    }

    fun getItemPosition(item: D): Int {
        return synchronized(allData) {
            var itemPosition = -1
            // Keeps the last match and returns -1 when nothing matches; in [a, b, a], item a gives
            // 2.
            repeat(getDataSet().size) {
                if (item == getDataSet()[it]) {
                    itemPosition = it
                }
            }
            itemPosition
        }
    }

    fun add2End(data: List<D>?) {
        synchronized(allData) {
            if (data == null) return
            // Any filter is dropped first, and only items not already present are appended; for
            // allData [a, b] and data [b, c, d], c and d are added at range (2, 2).
            setFilterData(null)
            val startPos = allData.size
            if (data.isEmpty()) {
                add2DataSet(data)
            }
            for (item in data) {
                if (!allData.contains(item)) {
                    allData.add(item)
                }
            }
            // The inserted count covers only the items actually appended.
            notifyItemRangeInserted(startPos, allData.size - startPos)
        }
    }

    fun removeAt(index: Int): Boolean {
        synchronized(allData) {
            // The index is checked against the shown list; when a filter is set, the first equal
            // item is removed from allData and the filtered list is rebuilt without that position.
            return if (index >= 0 && index < itemCount) {
                val shown = filterData
                if (shown == null) {
                    allData.removeAt(index)
                } else {
                    allData.remove(shown[index])
                    filterData = shown.filterIndexed { i, _ -> i != index }
                }
                notifyItemRemoved(index)
                true
            } else {
                false
            }
        }
    }

    fun remove(data: D): Int {
        // While a filter is set, the item is removed at its displayed position.
        filterData?.let { shown -> return shown.indexOf(data).also { if (it >= 0) removeAt(it) } }
        synchronized(allData) {
            var index = -1
            // Without a filter, the first equal item is removed and notified at its index in the
            // full list.
            val it = allData.iterator()
            while (it.hasNext()) {
                val item = it.next()
                index++

                if (data == item) {
                    it.remove()
                    notifyItemRemoved(index)
                    break
                }
            }
            return index
        }
    }

    fun add2DataSet(data: List<D>) {
        synchronized(data) {
            var isChanged = false
            // Appends only absent items and notifies only if at least one was added.
            for (item in data) {
                if (!allData.contains(item)) {
                    isChanged = true
                    allData.add(item)
                }
            }
            if (isChanged) {
                notifyDataSetChanged()
            }
        }
    }

    open fun createDefaultViewHolder(itemView: View, withDefaultLayoutParams: Boolean = true): DefaultViewHolder<D> {
        if (withDefaultLayoutParams) {
            itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
        return DefaultViewHolder<D>(itemView).also { holder ->
            itemView.setOnClickListener {
                // The position is read at click time, so it matches the current shown list, and
                // clicks on a holder with no position are ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onDataClickListener?.invoke(getDataSet()[position])
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Only DefaultViewHolder instances are bound here; other holder types are left to
        // subclasses.
        if (holder is DefaultViewHolder<*>) {
            bindDefaultViewHolder(holder as DefaultViewHolder<D>, position)
        }
    }

    private fun bindDefaultViewHolder(holder: DefaultViewHolder<D>, position: Int) {
        if (position >= getDataSet().size) return

        val item = getDataSet()[position]
        // The click callback passes on the item captured at bind time.
        holder.view.bind(item) { onDataClickListener?.invoke(item) }
    }

    fun onDestroy() {
        onDataClickListener = null
    }

    class DefaultViewHolder<D>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item view must implement IListItemView, or this cast fails when the holder is
         * created.
         */
        var view: IListItemView<D> = itemView as IListItemView<D>
    }
}

fun <D> initDefaultAdapter(
    withDefaultLayoutParams: Boolean = true,
    initItemViewCallback: Context.() -> View,
    onDataClickListener: ((D) -> Unit)? = null,
): AListAdapter<D, AListAdapter.DefaultViewHolder<D>> {
    return object : AListAdapter<D, AListAdapter.DefaultViewHolder<D>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<D> {
            // The item view is built by the callback, with the parent's context as its receiver.
            return createDefaultViewHolder(parent.context.initItemViewCallback(), withDefaultLayoutParams)
        }
    }.also {
        it.onDataClickListener = onDataClickListener
    }
}
