/*
 * Supplies Moxy with the view state for the billing camera list presenter, returning a new
 * IBillingCameraListView$$State on each call.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BillingCameraListPresenter$$ViewStateProvider` :ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> =
        `IBillingCameraListView$$State`()
}
