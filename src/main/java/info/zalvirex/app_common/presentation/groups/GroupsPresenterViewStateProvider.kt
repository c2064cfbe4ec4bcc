package info.zalvirex.app_common.presentation.groups

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy looks this class up by its generated name
class `GroupsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Every presenter instance gets a new, empty view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IGroupsView$$State`()
    }
}
