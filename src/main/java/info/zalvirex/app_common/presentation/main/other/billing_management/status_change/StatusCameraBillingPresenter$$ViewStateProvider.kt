/*
 * Supplies Moxy with a fresh IStatusCameraBillingView$$State as the view state for
 * StatusCameraBillingPresenter.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management.status_change

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StatusCameraBillingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IStatusCameraBillingView$$State`()
}
