/*
 * Returns a new IMenuView$$State on every call, giving MenuPresenter the Moxy view state that
 * records commands for its view.
 */
package info.zalvirex.app_common.presentation.main.other

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Поставляет состояние вида для [MenuPresenter].
 */
class `MenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMenuView$$State`()
    }
}
