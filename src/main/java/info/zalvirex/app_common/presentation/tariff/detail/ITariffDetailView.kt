/*
 * Declares what the tariff detail screen must do. The class-level @Skip makes calls here
 * non-replayed by default, so only explicitly annotated methods reach views attached later.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import info.zalvirex.app_common.presentation.common.list.IListView
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.billing.TariffDetail
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

@Skip
interface ITariffDetailView : IListView<TariffDetail> {

    /**
     * Overrides that default, so the last bound tariff is kept and replayed.
     */
    @AddToEndSingle
    fun bind(tariff: TariffBilling)
    fun enableConnectBtn(enable: Boolean)
    fun showSuccessPaymentDialog(message: String?)
    fun showConnectButtons(show: Boolean)

    fun launchTariffPay(tariff: TariffBilling, cameraBilling: CameraBilling, paySum: Float)
    fun launchTariffBill(cameraBilling: CameraBilling, tariff: TariffBilling)

    fun setSelection(position: Int)
}
