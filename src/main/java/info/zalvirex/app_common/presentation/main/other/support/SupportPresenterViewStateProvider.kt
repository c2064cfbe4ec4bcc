/*
 * Gives Moxy a fresh ISupportView$$State on each call, which becomes SupportPresenter's viewState.
 */
package info.zalvirex.app_common.presentation.main.other.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SupportPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return info.zalvirex.app_common.presentation.main.other.support.`ISupportView$$State`()
    }
}
