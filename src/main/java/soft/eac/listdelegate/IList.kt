/*
 * Data operations that a list owner exposes to its callers.
 */
package soft.eac.listdelegate

interface IList<D> {
    fun setData(dataSet: MutableList<D>?)

    fun add2End(dataSet: MutableList<D>?)
    fun clearData()

    fun updateItemView(item: D)
}
