/*
 * Buffers calls made on the payment-check status view so a presenter can issue them whether or not
 * a view is attached. Each method wraps its arguments in a command object and hands it to the
 * command queue. Only if at least one view is attached does it forward the call to every attached
 * view and notify the queue again. Every command uses SkipStrategy, so none is kept for a view
 * that attaches later: a toast or a file-open requested while the screen is detached is lost
 * rather than replayed.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail.status_sending

import android.net.Uri

import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Stands in for the view inside the presenter; the presenter calls these overrides and they fan
 * out to the real fragments held in views.
 */
class `IPaymentCheckStatusView$$State` : MvpViewState<IPaymentCheckStatusView>(), IPaymentCheckStatusView {

    override fun openPaymentCheck(filePath: String, fileUri: Uri?) {
        val command = OpenPaymentCheckCommand(filePath, fileUri)
        // beforeApply runs before the attached-view check, so the queue sees the command even when
        // it is then dropped; afterApply runs only after the views have received it.
        viewCommands.beforeApply(command)
        // With no view attached the method returns here, and under SkipStrategy nothing is queued,
        // so the call has no effect.
        if (hasNotView()) return

        views.forEach { it.openPaymentCheck(filePath, fileUri) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one openPaymentCheck call; apply replays them onto a single view,
     * with fileUri possibly null.
     */
    inner class OpenPaymentCheckCommand(
        val filePath: String,
        val fileUri: Uri?
    ) : ViewCommand<IPaymentCheckStatusView>(
        "openPaymentCheck",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPaymentCheckStatusView) {
            view.openPaymentCheck(filePath, fileUri)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IPaymentCheckStatusView>(
        "showLoadingProgress",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPaymentCheckStatusView) {
            view.showLoadingProgress(show)
        }
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.toast(message) }
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(
        val message: String
    ) : ViewCommand<IPaymentCheckStatusView>(
        "toast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPaymentCheckStatusView) {
            view.toast(message)
        }
    }

    override fun toast(messageId: Int) {
        // The two toast overloads share the command tag "toast" but use separate command classes,
        // one carrying text and one a resource id.
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.toast(messageId) }
        viewCommands.afterApply(command)
    }

    inner class Toast1Command(
        val messageId: Int
    ) : ViewCommand<IPaymentCheckStatusView>(
        "toast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPaymentCheckStatusView) {
            view.toast(messageId)
        }
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSnack(message, action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action
    ) : ViewCommand<IPaymentCheckStatusView>(
        "showSnack",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPaymentCheckStatusView) {
            view.showSnack(message, action)
        }
    }

    override fun showSnack(messageId: Int, action: Action) {
        // Follows the same pattern as the text snackbar: the tag "showSnack" is shared, and the
        // action object reaches the view unchanged.
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSnack(messageId, action) }
        viewCommands.afterApply(command)
    }

    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action
    ) : ViewCommand<IPaymentCheckStatusView>(
        "showSnack",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPaymentCheckStatusView) {
            view.showSnack(messageId, action)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IPaymentCheckStatusView>(
        "openUrl",
        SkipStrategy::class.java
    ) {
        override fun apply(view: IPaymentCheckStatusView) {
            view.openUrl(url)
        }
    }
}
