/*
 * Moxy view state for IPaymentCheckListView: each interface call becomes a ViewCommand, which the
 * command queue keeps or drops according to its strategy, and is then forwarded to the attached
 * views. Every method follows the same order: build the command, call viewCommands.beforeApply so
 * the strategy can update the queue, stop if no view is attached, call the method on each view,
 * then afterApply. Commands under AddToEndSingleStrategy or AddToEndStrategy are replayed through
 * apply when a view attaches, while SkipStrategy commands reach only views attached at call time.
 */
package info.zalvirex.app_common.presentation.main.payment.check.list

import androidx.annotation.StringRes

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.PaymentCheck

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IPaymentCheckListView$$State` : MvpViewState<IPaymentCheckListView>(), IPaymentCheckListView {
    /**
     * Команда нижней полосы загрухки.
     * */
    inner class ShowLoadingFooterCommand(val show:Boolean):  ViewCommand<IPaymentCheckListView>(
        "showLoadingFooter",   SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView)  =view.showLoadingFooter(show)
    }

    override fun showLoadingFooter(show: Boolean) {
        val command = ShowLoadingFooterCommand(show)
        // beforeApply comes first so the strategy sees the command before any view does, keeping
        // queue order equal to call order.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here; this SkipStrategy command is not stored, so a
        // view attached later never gets the footer state.
        if (hasNotView()) return
        views.forEach { it.showLoadingFooter(show) }
        // afterApply is reached only when at least one view has received the command.
        viewCommands.afterApply(command)
    }

    /**
     * Команда перехода на экран детализации чека.
     * */
    inner class LaunchPaymentCheckDetailScreenCommand(val paymentCheck:PaymentCheck): ViewCommand<IPaymentCheckListView>(
            "launchPaymentCheckDetailScreen",  SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.launchPaymentCheckDetailScreen(paymentCheck)
    }

    /**
     * Same Skip flow as the footer: a detail-screen request made while no view is attached is not
     * replayed later.
     */
    override fun launchPaymentCheckDetailScreen(paymentCheck: PaymentCheck) {
        val command =
            LaunchPaymentCheckDetailScreenCommand(paymentCheck)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.launchPaymentCheckDetailScreen(paymentCheck) }
        viewCommands.afterApply(command)
    }

    //===================================
    //region состояние обобщенного list
     inner class SetDataCommand(val dataSet: List<PaymentCheckItem>): ViewCommand<IPaymentCheckListView>(
         "setData",   AddToEndSingleStrategy::class.java) {
         override fun apply(view: IPaymentCheckListView) = view.setData(dataSet)
     }

    /**
     * AddToEndSingleStrategy removes an earlier queued command of the same class and appends the
     * new one. For example, setData(X), add2End(Y), clearData() leave [setData X, add2End Y,
     * clearData]; a later setData(Z) removes setData X and yields [add2End Y, clearData, setData
     * Z], so a reattached view ends with Z.
     */
    override fun setData(dataSet: List<PaymentCheckItem>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setData(dataSet) }
        viewCommands.afterApply(command)
    }

    /**
     * Every add2End batch is kept for replay, in the order the batches were issued.
     */
    inner class Add2EndCommand(val dataSet: List<PaymentCheckItem>): ViewCommand<IPaymentCheckListView>(
        "add2End",   AddToEndStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.add2End(dataSet)
    }

    override fun add2End(dataSet: List<PaymentCheckItem>) {
        val command = Add2EndCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.add2End(dataSet) }
        viewCommands.afterApply(command)
    }

    inner class ClearDataCommand:  ViewCommand<IPaymentCheckListView>(
        "clearData",   AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.clearData()
    }

    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.clearData() }
        viewCommands.afterApply(command)
    }

    inner class UpdateItemViewCommand(val item:PaymentCheckItem):  ViewCommand<IPaymentCheckListView>(
        "updateItemView",   AddToEndSingleStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.updateItemView(item)
    }

    /**
     * Only the latest updateItemView stays queued, so a reattached view is re-sent just the last
     * updated item, not earlier updates to other items.
     */
    override fun updateItemView(item: PaymentCheckItem) {
        val command = UpdateItemViewCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.updateItemView(item) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(val show:Boolean): ViewCommand<IPaymentCheckListView>(
        "showLoadingProgress",   SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.showLoadingProgress(show)
    }

    /**
     * Progress visibility uses Skip, so a view attached after the call does not receive it.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    //======================================
    // simple commands
    inner class ToastCommand internal constructor(val message: String):  ViewCommand<IPaymentCheckListView>(
        "toast",   SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.toast(message)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * Shares the "toast" tag with the text variant, but both are Skip, so each toast reaches only
     * the views attached at that moment.
     */
    inner class Toast1Command internal constructor(@StringRes val messageId: Int):   ViewCommand<IPaymentCheckListView>(
        "toast",   SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.toast(messageId)
    }

    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toast(messageId) }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(val message: String, val action: Action):  ViewCommand<IPaymentCheckListView>(
        "showSnack",   SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.showSnack(message, action)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnack(message, action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSnack1Command(@StringRes val messageId: Int, val action: Action):  ViewCommand<IPaymentCheckListView>(
        "showSnack",   SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.showSnack(messageId, action)
    }

    /**
     * String-resource variant of showSnack; the action is handed unchanged to each view.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showSnack(messageId, action) }
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String):  ViewCommand<IPaymentCheckListView>(
        "openUrl",   SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckListView) = view.openUrl(url)
    }

    /**
     * Also Skip, so a URL is opened only by views attached when openUrl is called.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }

    //endregion

}
