/*
 * Contract for a list screen with items of type D. Under AddToEndSingle, the view state keeps only
 * each command's latest call.
 */
package info.zalvirex.app_common.presentation.common.list

import info.zalvirex.app_common.presentation.common.IView
import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface IListView<D> : IView {

    fun add2End(dataSet: List<D>)

    fun clearData()

    fun setData(dataSet: List<D>)

    fun updateItemView(item: D)
}
