/*
 * Records each view call as a Moxy command and forwards it to whatever tariff-payment views are
 * attached. Every override follows the same order: build the command, let its strategy update the
 * stored queue through beforeApply, stop if no view is attached, call each attached view, then run
 * afterApply. The nested command classes carry the call's arguments, a tag and a strategy class.
 * Their apply re-issues the call, which is how queued commands reach a view that attaches later.
 * Whether a call survives detachment depends on the strategy given to its command class.
 */
package info.zalvirex.app_common.presentation.tariff.pay

import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.payment.CardPayItem

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy resolves the view state class by this exact name
class `ITariffPayView$$State` : MvpViewState<ITariffPayView>(), ITariffPayView {

    /**
     * Worked case: bind(250f) with no view attached leaves BindCommand(250f) as the only queued
     * command. A view attaching afterwards receives bind(250f) on replay. A later bind(300f) would
     * clear the queue again and keep just itself.
     */
    override fun bind(paySum: Float) {
        val command = BindCommand(paySum)
        // Strategy bookkeeping runs before the attachment check, so retained commands such as
        // bind, showCards and setSupportData are queued even when no view is listening.
        // Skip-strategy commands leave the queue untouched, so they are lost if no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here and afterApply is not run; only what
        // beforeApply queued can reach a view later.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the call directly, not through the command's apply.
        for (view in views) {
            view.bind(paySum)
        }

        // Hands the delivered command back to its strategy so it can adjust the queue after
        // delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: a visibility change made while no view is attached is not replayed when a
     * view attaches.
     */
    override fun changeRequestBillVisibility(isVisible: Boolean) {
        val command = ChangeRequestBillVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.changeRequestBillVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Calling close while no view is attached does nothing, since CloseCommand is neither queued
     * nor delivered.
     */
    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same skip behaviour as close: a bill-screen launch requested while detached never reaches a
     * view.
     */
    override fun launchRequestBillScreen() {
        val command = LaunchRequestBillScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchRequestBillScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps the newest type/data pair queued so it reaches views that
     * attach later, and it replaces any earlier SetSupportDataCommand.
     */
    override fun setSupportData(type: CallSupportView.Type, data: String) {
        val command = SetSupportDataCommand(type, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSupportData(type, data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress toggles are skipped rather than queued, so a view attaching mid-load is not told
     * that loading is shown.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * toast has two overloads: this one builds ToastCommand and the Int version builds
     * Toast1Command, both tagged "toast".
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes an Int message id instead of text; like the String overload, it is dropped when no
     * view is attached.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.toast(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Message text with an Action; the Int overload below maps to ShowSnack1Command under the same
     * "showSnack" tag.
     */
    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnack(message, action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSnack(messageId, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A URL opened while detached is discarded, not deferred.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Card lists are queued for replay. AddToEndSingleStrategy keeps only the latest
     * ShowCardsCommand, so showCards(listA) followed by showCards(listB) leaves just listB queued.
     */
    override fun showCards(cards: List<CardPayItem>) {
        val command = ShowCardsCommand(cards)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCards(cards)
        }

        viewCommands.afterApply(command)
    }

    /**
     * email may be null and is passed through unchanged.
     */
    override fun showInputEmailDialog(email: String?) {
        val command = ShowInputEmailDialogCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showInputEmailDialog(email)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The onDismiss callback goes with the call to each view; under the skip strategy, only views
     * attached at this moment see the dialog.
     */
    override fun showStatusPaymentDialog(messageId: Int, onDismiss: () -> Unit) {
        val command = ShowStatusPaymentDialogCommand(messageId, onDismiss)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showStatusPaymentDialog(messageId, onDismiss)
        }

        viewCommands.afterApply(command)
    }

    /**
     * String overload of the status dialog, backed by ShowStatusPaymentDialog1Command under the
     * same tag.
     */
    override fun showStatusPaymentDialog(message: String, onDismiss: () -> Unit) {
        val command = ShowStatusPaymentDialog1Command(message, onDismiss)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showStatusPaymentDialog(message, onDismiss)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Card-list progress is separate from showLoadingProgress and is likewise not replayed.
     */
    override fun showCardsLoadingProgress(show: Boolean) {
        val command = ShowCardsLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCardsLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun launchPaymentCardListScreen() {
        val command = LaunchPaymentCardListScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchPaymentCardListScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Passes the billing result straight to each attached view; nothing is kept for views that
     * attach later.
     */
    override fun onPayInquiring(data: PayBillingResult) {
        val command = OnPayInquiringCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onPayInquiring(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each nested command stores the arguments of one call, and apply replays that call on a given
     * view; the state uses this for commands it has queued.
     */
    inner class OnPayInquiringCommand internal constructor(
        val data: PayBillingResult,
    ) : ViewCommand<ITariffPayView>("onPayInquiring", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.onPayInquiring(data)
        }
    }

    /**
     * No arguments are stored, so every instance replays identically.
     */
    inner class LaunchPaymentCardListScreenCommand internal constructor() : ViewCommand<ITariffPayView>("launchPaymentCardListScreen", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.launchPaymentCardListScreen()
        }
    }

    inner class ShowCardsLoadingProgressCommand internal constructor(
        val show: Boolean,
    ) : ViewCommand<ITariffPayView>("showCardsLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.showCardsLoadingProgress(show)
        }
    }

    /**
     * The numeric suffix separates overloads that share a method name and tag; this is the
     * String-message variant.
     */
    inner class ShowStatusPaymentDialog1Command internal constructor(
        val message: String,
        val onDismiss: () -> Unit,
    ) : ViewCommand<ITariffPayView>("showStatusPaymentDialog", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.showStatusPaymentDialog(message, onDismiss)
        }
    }

    inner class ShowStatusPaymentDialogCommand internal constructor(
        val messageId: Int,
        val onDismiss: () -> Unit,
    ) : ViewCommand<ITariffPayView>("showStatusPaymentDialog", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.showStatusPaymentDialog(messageId, onDismiss)
        }
    }

    inner class ShowInputEmailDialogCommand internal constructor(
        val email: String?,
    ) : ViewCommand<ITariffPayView>("showInputEmailDialog", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.showInputEmailDialog(email)
        }
    }

    /**
     * One of three command classes here that do not use SkipStrategy, and one of the two that use
     * AddToEndSingleStrategy.
     */
    inner class ShowCardsCommand internal constructor(
        val cards: List<CardPayItem>,
    ) : ViewCommand<ITariffPayView>("showCards", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.showCards(cards)
        }
    }

    inner class OpenUrlCommand internal constructor(
        val url: String,
    ) : ViewCommand<ITariffPayView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.openUrl(url)
        }
    }

    inner class ShowSnack1Command internal constructor(
        val messageId: Int,
        val action: Action,
    ) : ViewCommand<ITariffPayView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand internal constructor(
        val message: String,
        val action: Action,
    ) : ViewCommand<ITariffPayView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Int-id toast variant; ToastCommand below is the String variant.
     */
    inner class Toast1Command internal constructor(
        val messageId: Int,
    ) : ViewCommand<ITariffPayView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand internal constructor(
        val message: String,
    ) : ViewCommand<ITariffPayView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand internal constructor(
        val show: Boolean,
    ) : ViewCommand<ITariffPayView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * The queued pair replays as a single setSupportData(type, data) call.
     */
    inner class SetSupportDataCommand internal constructor(
        val type: CallSupportView.Type,
        val data: String,
    ) : ViewCommand<ITariffPayView>("setSupportData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.setSupportData(type, data)
        }
    }

    inner class LaunchRequestBillScreenCommand internal constructor() : ViewCommand<ITariffPayView>("launchRequestBillScreen", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.launchRequestBillScreen()
        }
    }

    inner class CloseCommand internal constructor() : ViewCommand<ITariffPayView>("close", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.close()
        }
    }

    inner class ChangeRequestBillVisibilityCommand internal constructor(
        val isVisible: Boolean,
    ) : ViewCommand<ITariffPayView>("changeRequestBillVisibility", SkipStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.changeRequestBillVisibility(isVisible)
        }
    }

    /**
     * SingleStateStrategy makes this the reset point: queuing it clears every earlier command, so
     * a view attaching later replays only bind plus anything queued after it.
     */
    inner class BindCommand internal constructor(
        val paySum: Float,
    ) : ViewCommand<ITariffPayView>("bind", SingleStateStrategy::class.java) {
        override fun apply(view: ITariffPayView) {
            view.bind(paySum)
        }
    }
}
