/*
 * Supplies Moxy with a new IRestorePasswordView$$State whenever RestorePasswordPresenter needs a
 * view state.
 */
package info.zalvirex.app_common.presentation.auth.restore_password

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RestorePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRestorePasswordView$$State`()
    }
}
