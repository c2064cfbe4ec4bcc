/*
 * Moxy view state for ICardView: the presenter calls these methods instead of the view, and each
 * one wraps its arguments in a command and forwards it to every attached view. All commands use
 * SkipStrategy, so none is kept for views that attach later, and a call made while no view is
 * attached is lost. Each inner command class replays one view method with the values it captured.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.card

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.PayBillingResult
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * The methods not declared in ICardView, such as toast, showSnack, openUrl and
 * showLoadingProgress, come through its parent ICardPayment.
 */
class `ICardView$$State` : MvpViewState<ICardView>(), ICardView {

    /**
     * Every method here keeps the same order: beforeApply lets the strategy update the command
     * list, the check returns early when no view is attached, and afterApply runs only after the
     * views have been called.
     */
    override fun setDescription(description: String) {
        SetDescriptionCommand(description).apply {
            viewCommands.beforeApply(this)
            // This return leaves setDescription itself, not just the apply block, so afterApply is
            // skipped when no view is attached.
            if (hasNotView()) return
            views.forEach { it.setDescription(description) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * With no view attached, the chosen button state is dropped, because SkipStrategy keeps
     * nothing for later.
     */
    override fun setButtonState(state: CardButtonState) {
        SetButtonStateCommand(state).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.setButtonState(state) }
            viewCommands.afterApply(this)
        }
    }

    override fun showPayLoadingProgress(show: Boolean) {
        ShowPayLoadingProgressCommand(show).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showPayLoadingProgress(show) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * A null email is passed through unchanged, and the dialog receives it as is.
     */
    override fun showInputEmailDialog(email: String?) {
        ShowInputEmailDialogCommand(email).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showInputEmailDialog(email) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Used both for NEXT with true and for the payment status result from onSuccessPay.
     */
    override fun finishWithResult(isSuccessPay: Boolean) {
        FinishWithResultCommand(isSuccessPay).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.finishWithResult(isSuccessPay) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Carries the PayBillingResult from PaymentUtils on to the view.
     */
    override fun onPayInquiring(data: PayBillingResult) {
        OnPayInquiringCommand(data).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.onPayInquiring(data) }
            viewCommands.afterApply(this)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        ShowLoadingProgressCommand(show).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showLoadingProgress(show) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * This String overload and the Int one below share the tag toast but use separate command
     * classes.
     */
    override fun toast(message: String) {
        ToastCommand(message).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.toast(message) }
            viewCommands.afterApply(this)
        }
    }

    override fun toast(messageId: Int) {
        Toast1Command(messageId).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.toast(messageId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Both showSnack overloads pass the Action through untouched under the same showSnack tag.
     */
    override fun showSnack(message: String, action: Action) {
        ShowSnackCommand(message, action).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showSnack(message, action) }
            viewCommands.afterApply(this)
        }
    }

    override fun showSnack(messageId: Int, action: Action) {
        ShowSnack1Command(messageId, action).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showSnack(messageId, action) }
            viewCommands.afterApply(this)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.openUrl(url) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag string and strategy class given to ViewCommand are what the strategy uses to
     * identify and handle this command.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<ICardView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.openUrl(url)
        }
    }

    /**
     * Replays the Int overload of showSnack and shares the showSnack tag with ShowSnackCommand.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<ICardView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<ICardView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Replays the Int overload of toast and shares the toast tag with ToastCommand.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<ICardView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<ICardView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<ICardView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * Keeps the payment data until it is applied to a view.
     */
    inner class OnPayInquiringCommand(val data: PayBillingResult) :
        ViewCommand<ICardView>("onPayInquiring", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.onPayInquiring(data)
        }
    }

    /**
     * Replays finishWithResult with the flag captured when the presenter called it.
     */
    inner class FinishWithResultCommand(val isSuccessPay: Boolean) :
        ViewCommand<ICardView>("finishWithResult", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.finishWithResult(isSuccessPay)
        }
    }

    inner class ShowInputEmailDialogCommand(val email: String?) :
        ViewCommand<ICardView>("showInputEmailDialog", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.showInputEmailDialog(email)
        }
    }

    /**
     * The same boolean either shows or hides the payment progress, depending on its value.
     */
    inner class ShowPayLoadingProgressCommand(val show: Boolean) :
        ViewCommand<ICardView>("showPayLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.showPayLoadingProgress(show)
        }
    }

    inner class SetButtonStateCommand(val state: CardButtonState) :
        ViewCommand<ICardView>("setButtonState", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.setButtonState(state)
        }
    }

    /**
     * Captures the tariff description passed to setDescription so it can be replayed on apply.
     */
    inner class SetDescriptionCommand(val description: String) :
        ViewCommand<ICardView>("setDescription", SkipStrategy::class.java) {
        override fun apply(view: ICardView) {
            view.setDescription(description)
        }
    }
}
