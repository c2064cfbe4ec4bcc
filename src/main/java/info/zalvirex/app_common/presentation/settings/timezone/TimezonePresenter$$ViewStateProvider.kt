/*
 * Supplies Moxy with a new ITimezoneView$$State instance each time a view state is requested.
 */
package info.zalvirex.app_common.presentation.settings.timezone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TimezonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITimezoneView$$State`()
}
