/*
 * Tells Moxy which view state to create for CardPresenter: each getViewState call returns a new
 * ICardView$$State.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CardPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ICardView$$State`()
}
