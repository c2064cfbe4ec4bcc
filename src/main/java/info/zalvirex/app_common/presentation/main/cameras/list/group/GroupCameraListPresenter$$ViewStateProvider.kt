/*
 * Supplies the presenter's view state: every getViewState call returns a new
 * IGroupCameraListView$$State.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `GroupCameraListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGroupCameraListView$$State`()
    }
}
