/*
 * Relays each IPaymentMethodView call from the presenter to every attached view by wrapping it in
 * a ViewCommand and passing it through Moxy's command queue. Every command uses SkipStrategy, so
 * nothing is kept for views that attach later, and a call made while no view is attached is
 * dropped. Each public method follows the same order: build the command, give it to beforeApply,
 * return if there is no view, invoke the method on each view, then give it to afterApply. The
 * inner command classes hold the call's arguments so the queue can apply the call to a given view.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment

import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state class by this exact name
class `IPaymentMethodView$$State` : MvpViewState<IPaymentMethodView>(), IPaymentMethodView {
    override fun moveToPaymentMethodCard() {
        val command = MoveToPaymentMethodCardCommand()
        // beforeApply runs before the view check so the queue's strategy sees the command even
        // when no view is attached; under SkipStrategy it stores nothing.
        viewCommands.beforeApply(command)

        // With no attached view the method returns here, and afterApply is never reached for this
        // command.
        if (hasNotView()) return

        views.forEach {
            it.moveToPaymentMethodCard()
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun moveToPaymentRequisites() {
        val command = MoveToPaymentRequisitesCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.moveToPaymentRequisites()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toast(messageId: Int) {
        // Toast1Command wraps the Int overload; the 1 suffix keeps it apart from ToastCommand,
        // which wraps the String overload.
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.toast(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSnack(message, action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        // ShowSnack1Command wraps the resource-id overload, just as Toast1Command does for toast.
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSnack(messageId, action)
        }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The commands are inner classes, so each holds a reference to this view state as well as its
     * captured arguments.
     */
    inner class ShowLoadingProgressCommand constructor(val show: Boolean) :
        ViewCommand<IPaymentMethodView>(
            "showLoadingProgress",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentMethodView) {
            view.showLoadingProgress(show)
        }
    }

    inner class MoveToPaymentRequisitesCommand :
        ViewCommand<IPaymentMethodView>(
            "moveToPaymentRequisites",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentMethodView) {
            view.moveToPaymentRequisites()
        }
    }

    inner class MoveToPaymentMethodCardCommand :
        ViewCommand<IPaymentMethodView>(
            "moveToPaymentMethodCard",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentMethodView) {
            view.moveToPaymentMethodCard()
        }
    }

    inner class ToastCommand constructor(val message: String) :
        ViewCommand<IPaymentMethodView>(
            "toast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentMethodView) {
            view.toast(message)
        }
    }

    /**
     * Shares the tag "toast" with ToastCommand, so both overloads are reported under one name;
     * SkipStrategy does not use the tag to drop earlier commands.
     */
    inner class Toast1Command constructor(val messageId: Int) :
        ViewCommand<IPaymentMethodView>(
            "toast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentMethodView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand constructor(val message: String, val action: Action) :
        ViewCommand<IPaymentMethodView>(
            "showSnack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentMethodView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Shares the tag "showSnack" with ShowSnackCommand; apply passes the stored action along
     * unchanged with the resource id.
     */
    inner class ShowSnack1Command constructor(val messageId: Int, val action: Action) :
        ViewCommand<IPaymentMethodView>(
            "showSnack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentMethodView) {
            view.showSnack(messageId, action)
        }
    }

    inner class OpenUrlCommand constructor(val url: String) :
        ViewCommand<IPaymentMethodView>(
            "openUrl",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentMethodView) {
            view.openUrl(url)
        }
    }
}
