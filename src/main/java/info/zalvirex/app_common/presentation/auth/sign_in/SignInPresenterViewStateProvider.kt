/*
 * Supplies Moxy with the view state for SignInPresenter; each getViewState call creates a new
 * ISignInView$$State.
 */
package info.zalvirex.app_common.presentation.auth.sign_in

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignInPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> {
    return `ISignInView$$State`()
  }
}
