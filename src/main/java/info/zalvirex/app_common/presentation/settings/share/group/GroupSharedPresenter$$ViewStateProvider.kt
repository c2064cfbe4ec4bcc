/*
 * Supplies Moxy with a new IGroupSharedView$$State each time the presenter needs a view state.
 */
package info.zalvirex.app_common.presentation.settings.share.group

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `GroupSharedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IGroupSharedView$$State`()
}
