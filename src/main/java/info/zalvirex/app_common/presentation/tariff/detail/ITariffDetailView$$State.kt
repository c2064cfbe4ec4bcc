/*
 * Records each call on the tariff detail screen as a Moxy command, so a presenter can talk to its
 * views whether or not one is attached. Each interface method wraps its arguments in a matching
 * inner command and passes it to viewCommands.beforeApply, where the command's strategy queues or
 * drops it. The method then forwards the call to each attached view and calls afterApply.
 * AddToEndSingleStrategy commands stay queued and are replayed to a view that attaches later.
 * SkipStrategy commands reach only the views attached at the moment of the call.
 */
package info.zalvirex.app_common.presentation.tariff.detail

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.billing.TariffDetail
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements ITariffDetailView itself, so the presenter holds this object as its view instead of a
 * concrete screen.
 */
class `ITariffDetailView$$State` : MvpViewState<ITariffDetailView>(), ITariffDetailView {

    override fun bind(tariff: TariffBilling) {
        val command: ViewCommand<ITariffDetailView> = BindCommand(tariff)
        // Runs before the view check because for a queued strategy this is where the command is
        // stored, so it survives even when no view is attached.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here and afterApply is never reached; a Skip command
        // is then lost, while an AddToEndSingle one waits in the queue.
        if (hasNotView()) return
        // Attached views get the call directly; the command object serves only for queueing and
        // later replay.
        for (view in views) {
            view.bind(tariff)
        }
        // Lets the strategy finish its bookkeeping once every attached view has been updated.
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: the enabled flag is not replayed, so a view attached later does not receive
     * this value.
     */
    override fun enableConnectBtn(enable: Boolean) {
        val command: ViewCommand<ITariffDetailView> = EnableConnectBtnCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.enableConnectBtn(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * message may be null and is passed unchanged both to the views and into the command.
     */
    override fun showSuccessPaymentDialog(message: String?) {
        val command: ViewCommand<ITariffDetailView> = ShowSuccessPaymentDialogCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSuccessPaymentDialog(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showConnectButtons(show: Boolean) {
        val command: ViewCommand<ITariffDetailView> = ShowConnectButtonsCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConnectButtons(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: the pay launch reaches only the views attached now and is not replayed on
     * reattach, so the queue never delivers it a second time.
     */
    override fun launchTariffPay(
        tariff: TariffBilling,
        cameraBilling: CameraBilling,
        paySum: Float
    ) {
        val command: ViewCommand<ITariffDetailView> = LaunchTariffPayCommand(tariff, cameraBilling, paySum)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchTariffPay(tariff, cameraBilling, paySum)
        }
        viewCommands.afterApply(command)
    }

    override fun launchTariffBill(cameraBilling: CameraBilling, tariff: TariffBilling) {
        val command: ViewCommand<ITariffDetailView> = LaunchTariffBillCommand(cameraBilling, tariff)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchTariffBill(cameraBilling, tariff)
        }
        viewCommands.afterApply(command)
    }

    /**
     * position is forwarded as given, with no range check at this level.
     */
    override fun setSelection(position: Int) {
        val command: ViewCommand<ITariffDetailView> = SetSelectionCommand(position)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelection(position)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setData, add2End, clearData and updateItemView each keep at most one queued command of their
     * own class, independently of one another, because AddToEndSingleStrategy removes the earlier
     * command of the same class before appending.
     */
    override fun setData(dataSet: List<TariffDetail>) {
        val command: ViewCommand<ITariffDetailView> = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setData(dataSet)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: setData(A), add2End(B), setData(C) leaves the queue as add2End(B) then setData(C),
     * because setData(C) removes setData(A) and appends itself; a view attaching later replays
     * them in that order.
     */
    override fun add2End(dataSet: List<TariffDetail>) {
        val command: ViewCommand<ITariffDetailView> = Add2EndCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.add2End(dataSet)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ClearDataCommand carries no arguments, so replaying it only repeats the clear.
     */
    override fun clearData() {
        val command: ViewCommand<ITariffDetailView> = ClearDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.clearData()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest item is kept for replay; an earlier updateItemView for a different item is
     * dropped from the queue when this one is added.
     */
    override fun updateItemView(item: TariffDetail) {
        val command: ViewCommand<ITariffDetailView> = UpdateItemViewCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateItemView(item)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Progress visibility uses Skip, so a view attached after showLoadingProgress(true) is not
     * told that loading is under way.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command: ViewCommand<ITariffDetailView> = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * toast and showSnack each have a String overload and an Int overload; each overload gets its
     * own command class, with the suffix 1 marking the Int one, while both share the same tag.
     */
    override fun toast(message: String) {
        val command: ViewCommand<ITariffDetailView> = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(messageId: Int) {
        val command: ViewCommand<ITariffDetailView> = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command: ViewCommand<ITariffDetailView> = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command: ViewCommand<ITariffDetailView> = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command: ViewCommand<ITariffDetailView> = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments as read-only properties and apply repeats the interface
     * call on the given view. The first constructor argument is the tag and the second is the
     * strategy class.
     */
    inner class OpenUrlCommand internal constructor(val url: String) : ViewCommand<ITariffDetailView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.openUrl(url)
        }
    }

    /**
     * Shares the showSnack tag with ShowSnackCommand and differs only in taking a message id
     * instead of a String.
     */
    inner class ShowSnack1Command internal constructor(val messageId: Int, val action: Action) : ViewCommand<ITariffDetailView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand internal constructor(val message: String, val action: Action) : ViewCommand<ITariffDetailView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.showSnack(message, action)
        }
    }

    inner class Toast1Command internal constructor(val messageId: Int) : ViewCommand<ITariffDetailView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand internal constructor(val message: String) : ViewCommand<ITariffDetailView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand internal constructor(val show: Boolean) : ViewCommand<ITariffDetailView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * Unlike the Skip commands above, commands built with AddToEndSingleStrategy stay in the view
     * state and are replayed to views that attach later.
     */
    inner class UpdateItemViewCommand internal constructor(val item: TariffDetail) : ViewCommand<ITariffDetailView>("updateItemView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.updateItemView(item)
        }
    }

    inner class ClearDataCommand internal constructor() : ViewCommand<ITariffDetailView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.clearData()
        }
    }

    inner class Add2EndCommand internal constructor(val dataSet: List<TariffDetail>) : ViewCommand<ITariffDetailView>("add2End", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.add2End(dataSet)
        }
    }

    inner class SetDataCommand internal constructor(val dataSet: List<TariffDetail>) : ViewCommand<ITariffDetailView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.setData(dataSet)
        }
    }

    inner class SetSelectionCommand internal constructor(val position: Int) : ViewCommand<ITariffDetailView>("setSelection", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.setSelection(position)
        }
    }

    inner class LaunchTariffBillCommand internal constructor(val cameraBilling: CameraBilling, val tariff: TariffBilling) : ViewCommand<ITariffDetailView>("launchTariffBill", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.launchTariffBill(cameraBilling, tariff)
        }
    }

    inner class LaunchTariffPayCommand internal constructor(val tariff: TariffBilling, val cameraBilling: CameraBilling, val paySum: Float) : ViewCommand<ITariffDetailView>("launchTariffPay", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.launchTariffPay(tariff, cameraBilling, paySum)
        }
    }

    inner class ShowConnectButtonsCommand internal constructor(val show: Boolean) : ViewCommand<ITariffDetailView>("showConnectButtons", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.showConnectButtons(show)
        }
    }

    inner class ShowSuccessPaymentDialogCommand internal constructor(val message: String?) : ViewCommand<ITariffDetailView>("showSuccessPaymentDialog", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.showSuccessPaymentDialog(message)
        }
    }

    inner class EnableConnectBtnCommand internal constructor(val enable: Boolean) : ViewCommand<ITariffDetailView>("enableConnectBtn", SkipStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.enableConnectBtn(enable)
        }
    }

    /**
     * bind is queued, so a view that attaches later is still bound to the last tariff passed here.
     */
    inner class BindCommand internal constructor(val tariff: TariffBilling) : ViewCommand<ITariffDetailView>("bind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffDetailView) {
            view.bind(tariff)
        }
    }
}
