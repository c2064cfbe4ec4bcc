/*
 * Supplies RequisitesPresenter with a new IRequisitesView$$State each time Moxy asks for its view
 * state.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RequisitesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IRequisitesView$$State`()
}
