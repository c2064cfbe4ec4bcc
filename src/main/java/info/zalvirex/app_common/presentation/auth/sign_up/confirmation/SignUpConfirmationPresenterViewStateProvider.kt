/*
 * Tells Moxy which view state to create for the sign-up confirmation presenter: a state that
 * records view commands and replays them to a reattached view.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the generated view state that Moxy uses to replay commands to ISignUpConfirmationView.
 */
class `SignUpConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state on every call, so no state is shared between calls.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISignUpConfirmationView$$State`()
    }
}
