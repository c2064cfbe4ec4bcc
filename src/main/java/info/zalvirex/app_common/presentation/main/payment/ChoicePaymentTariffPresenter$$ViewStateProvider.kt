/*
 * Supplies Moxy with a fresh IChoicePayment$$State each time a view state is requested for
 * ChoicePaymentTariffPresenter.
 */
package info.zalvirex.app_common.presentation.main.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChoicePaymentTariffPresenter$$ViewStateProvider`: ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IChoicePayment$$State`()
    }
}
