/*
 * Supplies Moxy with a new IPTSettingsView$$State as the view state for PTSettingsPresenter.
 */
package info.zalvirex.app_common.presentation.omnipt

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PTSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPTSettingsView$$State`()
}
