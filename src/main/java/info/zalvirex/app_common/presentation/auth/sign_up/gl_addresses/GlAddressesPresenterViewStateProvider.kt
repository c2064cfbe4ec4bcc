/*
 * Gives Moxy a new IGLAddressesView$$State as GlAddressesPresenter's view state.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.gl_addresses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GlAddressesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> =
        `IGLAddressesView$$State`()
}
