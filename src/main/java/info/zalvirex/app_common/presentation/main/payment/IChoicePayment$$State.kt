/*
 * Relays each IChoicePayment call to every attached view through Moxy's command queue. Each method
 * wraps its arguments in a ViewCommand and passes it to viewCommands.beforeApply. If no view is
 * attached, the method returns early; otherwise it calls the same method on each view and then
 * passes the command to afterApply. All commands use SkipStrategy, so none is kept for replay to a
 * view that attaches later.
 */
package info.zalvirex.app_common.presentation.main.payment

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.feedback.Requisites

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

open class `IChoicePayment$$State` : MvpViewState<IChoicePayment>(), IChoicePayment {

    /**
     * Holds the requisites so Moxy can replay moveToMainFlow on a view through apply; under
     * SkipStrategy it is not stored for later views.
     */
    inner class MoveToMainFlowCommand(
        val requisites: Requisites
    ) : ViewCommand<IChoicePayment>("moveToMainFlow", SkipStrategy::class.java) {

        override fun apply(payment: IChoicePayment) {
            payment.moveToMainFlow(requisites)
        }
    }

    override fun moveToMainFlow(requisites: Requisites) {
        val command = MoveToMainFlowCommand(requisites)
        // beforeApply runs before the no-view check, so the strategy sees every command, even one
        // that no view receives.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here and afterApply is skipped; under SkipStrategy
        // the command is then lost.
        if (hasNotView()) {
            return
        }
        // Calls each view directly rather than through the command's apply, which serves replay.
        for (payment in views) {
            payment.moveToMainFlow(requisites)
        }
        viewCommands.afterApply(command)
    }

    //IView
    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IChoicePayment>("showLoadingProgress", SkipStrategy::class.java) {

        override fun apply(payment: IChoicePayment) {
            payment.showLoadingProgress(show)
        }
    }

    /**
     * Loading progress is skipped as well, so a view that attaches mid-load is not told to show
     * the indicator.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (payment in views) {
            payment.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(
        val message:
        String) : ViewCommand<IChoicePayment>("toast", SkipStrategy::class.java) {

        override fun apply(payment: IChoicePayment) {
            payment.toast(message)
        }
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (payment in views) {
            payment.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A separate class for the Int overload of toast; it reuses the toast tag, so the tag alone
     * does not tell the two apart.
     */
    inner class Toast1Command(
        val messageId: Int) : ViewCommand<IChoicePayment>("toast", SkipStrategy::class.java) {

        override fun apply(payment: IChoicePayment) {
            payment.toast(messageId)
        }
    }

    /**
     * Same flow as the String toast, carrying an Int message id instead.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (payment in views) {
            payment.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action) : ViewCommand<IChoicePayment>("showSnack",
        SkipStrategy::class.java) {

        override fun apply(payment: IChoicePayment) {
            payment.showSnack(message, action)
        }
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (payment in views) {
            payment.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int overload of showSnack, sharing the showSnack tag with ShowSnackCommand.
     */
    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action) : ViewCommand<IChoicePayment>("showSnack",
        SkipStrategy::class.java) {

        override fun apply(payment: IChoicePayment) {
            payment.showSnack(messageId, action)
        }
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (payment in views) {
            payment.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(
        val url: String) : ViewCommand<IChoicePayment>("openUrl",
        SkipStrategy::class.java) {

        override fun apply(payment: IChoicePayment) {
            payment.openUrl(url)
        }
    }

    /**
     * Forwards the url unchanged to each view; opening it is left to the view.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (payment in views) {
            payment.openUrl(url)
        }
        viewCommands.afterApply(command)
    }
}
