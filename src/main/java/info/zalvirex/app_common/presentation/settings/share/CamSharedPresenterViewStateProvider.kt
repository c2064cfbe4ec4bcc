/*
 * Supplies Moxy with the view state for CamSharedPresenter, creating a new ICamSharedView$$State
 * on every getViewState call.
 */
package info.zalvirex.app_common.presentation.settings.share

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CamSharedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICamSharedView$$State`()
}
