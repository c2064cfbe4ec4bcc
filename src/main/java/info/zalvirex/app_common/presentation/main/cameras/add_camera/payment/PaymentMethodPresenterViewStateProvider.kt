/*
 * Gives Moxy a new IPaymentMethodView$$State as the view state for PaymentMethodPresenter.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentMethodPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IPaymentMethodView$$State`()
}
