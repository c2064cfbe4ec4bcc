/*
 * Moxy view contract for the payment check list, adding a loading footer toggle and opening a
 * check's details to the generic list commands; @Skip sets skipping as the default strategy.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import info.zalvirex.app_common.presentation.common.list.IListView
import info.zalvirex.app_domain.billing.PaymentCheck

import moxy.viewstate.strategy.alias.Skip

@Skip
interface IPaymentCheckListView: IListView<PaymentCheckItem> {

    /*за установку нижней пролосы загрузки*/
    fun showLoadingFooter(show:Boolean)

    /*открываем детали чека*/
    fun launchPaymentCheckDetailScreen(paymentCheck:PaymentCheck)
}
