/*
 * Relays presenter calls to every attached IPaymentCheckDetailView, covering both the methods
 * declared for that view and those inherited from IView. Each method wraps its arguments in a
 * matching inner command and passes it to viewCommands before and after delivery. In between, it
 * calls the same method on each view in views. Every command here uses SkipStrategy, so none is
 * kept in the queue. A call made while no view is attached returns early and is not replayed when
 * a view attaches.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.PaymentCheck
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Open for subclassing. It implements the view interface itself, so a presenter can call it as if
 * it were the view.
 */
open class `IPaymentCheckDetailView$$State` : MvpViewState<IPaymentCheckDetailView>(), IPaymentCheckDetailView {

    /**
     * paymentCheck may be null; the null is stored in the command and passed on unchanged.
     */
    override fun showPaymentCheckInfo(paymentCheck: PaymentCheck?) {
        val command = ShowPaymentCheckInfoCommand(paymentCheck)
        // beforeApply runs ahead of the attachment check, so the strategy sees the command even
        // when no view will receive it.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, so afterApply is skipped as well.
        if (hasNotView()) return

        // Every attached view gets the same arguments, in the order views yields them.
        for (view in views) {
            view.showPaymentCheckInfo(paymentCheck)
        }

        // Reached only after every attached view has been called.
        viewCommands.afterApply(command)
    }

    override fun showUserEmail(email: String) {
        val command = ShowUserEmailCommand(email)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showUserEmail(email)
        }

        viewCommands.afterApply(command)
    }

    override fun enableSendBtn(enable: Boolean) {
        val command = EnableSendBtnCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableSendBtn(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun showSendEmailLoadingProgress(show: Boolean) {
        val command = ShowSendEmailLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSendEmailLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The override carries no default for hasValidEmail. Callers using the interface get false
     * when they omit it, and the command records whichever value arrived.
     */
    override fun enableUi(enable: Boolean, hasValidEmail: Boolean) {
        val command = EnableUiCommand(enable, hasValidEmail)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableUi(enable, hasValidEmail)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With SkipStrategy, a view that attaches after this call never receives the url, so the
     * download is not started again on reattach.
     */
    override fun launchCheckDownload(url: String) {
        val command = LaunchCheckDownloadCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchCheckDownload(url)
        }

        viewCommands.afterApply(command)
    }

    override fun launchStatusSendingCheckScreen(status: Int) {
        val command = LaunchStatusSendingCheckScreenCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchStatusSendingCheckScreen(status)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This method and the four after it come from IView rather than the payment check interface,
     * and they follow the same pattern.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload builds Toast1Command, so its command class differs from the String
     * overload's even though both carry the tag "toast".
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnack(message, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * As with toast, both showSnack overloads share the tag "showSnack" and are told apart only by
     * command class.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnack(messageId, action)
        }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each inner command stores one call's arguments, and its apply repeats that call on the given
     * view. The first constructor argument is the tag naming the method, and the second is the
     * strategy class.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IPaymentCheckDetailView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.openUrl(url)
        }
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IPaymentCheckDetailView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IPaymentCheckDetailView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.showSnack(message, action)
        }
    }

    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IPaymentCheckDetailView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IPaymentCheckDetailView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IPaymentCheckDetailView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.showLoadingProgress(show)
        }
    }

    inner class LaunchStatusSendingCheckScreenCommand(val status: Int) :
        ViewCommand<IPaymentCheckDetailView>("launchStatusSendingCheckScreen", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.launchStatusSendingCheckScreen(status)
        }
    }

    inner class LaunchCheckDownloadCommand(val url: String) :
        ViewCommand<IPaymentCheckDetailView>("launchCheckDownload", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.launchCheckDownload(url)
        }
    }

    inner class EnableUiCommand(val enable: Boolean, val hasValidEmail: Boolean) :
        ViewCommand<IPaymentCheckDetailView>("enableUi", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.enableUi(enable, hasValidEmail)
        }
    }

    inner class ShowSendEmailLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IPaymentCheckDetailView>("showSendEmailLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.showSendEmailLoadingProgress(show)
        }
    }

    inner class EnableSendBtnCommand(val enable: Boolean) :
        ViewCommand<IPaymentCheckDetailView>("enableSendBtn", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.enableSendBtn(enable)
        }
    }

    inner class ShowUserEmailCommand(val email: String) :
        ViewCommand<IPaymentCheckDetailView>("showUserEmail", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.showUserEmail(email)
        }
    }

    /**
     * Keeps the nullable paymentCheck as received, so applying the command can pass null to the
     * view.
     */
    inner class ShowPaymentCheckInfoCommand(val paymentCheck: PaymentCheck?) :
        ViewCommand<IPaymentCheckDetailView>("showPaymentCheckInfo", SkipStrategy::class.java) {
        override fun apply(view: IPaymentCheckDetailView) {
            view.showPaymentCheckInfo(paymentCheck)
        }
    }
}
