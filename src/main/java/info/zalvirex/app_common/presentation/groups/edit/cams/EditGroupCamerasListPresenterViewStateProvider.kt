/*
 * Gives Moxy the view state for EditGroupCamerasListPresenter, a new
 * IEditGroupCamerasListView$$State on each call.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditGroupCamerasListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IEditGroupCamerasListView$$State`()
    }
}
