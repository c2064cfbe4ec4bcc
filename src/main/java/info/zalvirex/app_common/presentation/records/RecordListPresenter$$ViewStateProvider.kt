/*
 * Gives Moxy a new IRecordListView$$State instance as the view state for RecordListPresenter.
 */
package info.zalvirex.app_common.presentation.records

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecordListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IRecordListView$$State`()
}
