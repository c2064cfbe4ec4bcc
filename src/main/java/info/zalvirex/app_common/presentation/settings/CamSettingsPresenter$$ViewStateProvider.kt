/*
 * Supplies the presenter's view state as a new ICamSettingsView$$State instance on each call.
 */
package info.zalvirex.app_common.presentation.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CamSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = `ICamSettingsView$$State`()

}
