package info.zalvirex.app_common.presentation.common.list

import info.zalvirex.app_common.presentation.common.IView
import moxy.viewstate.strategy.alias.AddToEndSingle
import soft.eac.listdelegate.IList

/**
 * Moxy keeps only the last call of each command and replays it to a reattached view.
 */
@AddToEndSingle
interface IListView<D> : IView, IList<D> {

    override fun add2End(dataSet: List<D>)

    override fun clearData()

    override fun setData(dataSet: List<D>)

    override fun updateItemView(item: D)
}
