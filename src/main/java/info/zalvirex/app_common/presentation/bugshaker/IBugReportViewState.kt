/*
 * Relays every IBugReportView call to all attached views through Moxy's view-state machinery,
 * including the calls inherited from IView. Each method wraps its arguments in a ViewCommand and
 * runs the queue's beforeApply hook. It then loops over the attached views and calls afterApply,
 * but returns early when no view is attached. All commands use SkipStrategy, so nothing is stored
 * for replay, and a view that attaches later never gets calls made before it. The inner command
 * classes hold the captured arguments and apply them again to a given view.
 */
package info.zalvirex.app_common.presentation.bugshaker

import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IBugReportView itself, so a presenter can hold it as its view and fan each call out
 * to any number of attached views.
 */
class `IBugReportView$$State` : MvpViewState<IBugReportView>(), IBugReportView {

    override fun setName(value: String?) {
        val command = SetNameCommand(value)
        // beforeApply lets the strategy decide whether to keep the command; under SkipStrategy it
        // is not kept, so the call reaches only the views attached right now.
        this.viewCommands.beforeApply(command)
        // With no view attached the method returns before afterApply, so the call reaches nobody
        // and leaves no trace.
        if (hasNotView()) return
        // Every attached view gets the same value, so two attached screens show the same name.
        for(view in views) {
            view.setName(value)
        }
        this.viewCommands.afterApply(command)
    }

    override fun setPhone(phoneNumber: String?, countryCode: String?) {
        val command = SetPhoneCommand(phoneNumber, countryCode)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.setPhone(phoneNumber, countryCode)
        }
        this.viewCommands.afterApply(command)
    }

    override fun setMessage(value: String?) {
        val command = SetMessageCommand(value)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.setMessage(value)
        }
        this.viewCommands.afterApply(command)
    }

    override fun setSendButtonEnabled(enable: Boolean) {
        val command = SetSendButtonEnabledCommand(enable)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.setSendButtonEnabled(enable)
        }
        this.viewCommands.afterApply(command)
    }

    override fun onSuccess() {
        val command = OnSuccessCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.onSuccess()
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * showLoadingProgress, toast, showSnack and openUrl come from IView and are relayed the same
     * way as the form methods.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.showLoadingProgress(show)
        }
        this.viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.toast(message)
        }
        this.viewCommands.afterApply(command)
    }

    override fun toast(messageId: Int) {
        // The Int overload of toast has its own command class but shares the tag "toast" with the
        // String overload, so any strategy keyed on the tag treats the two as one command.
        val command = Toast1Command(messageId)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.toast(messageId)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.showSnack(message, action)
        }
        this.viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        // Same pairing as toast: the resource-id overload of showSnack reuses the tag "showSnack".
        val command = ShowSnack1Command(messageId, action)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.showSnack(messageId, action)
        }
        this.viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return
        for(view in views) {
            view.openUrl(url)
        }
        this.viewCommands.afterApply(command)
    }

    /**
     * Each command class captures one call's arguments and replays them on a single view when the
     * framework applies it. The string is the command tag, and SkipStrategy matches the interface
     * annotation.
     */
    inner class SetNameCommand(val value: String?): ViewCommand<IBugReportView>("setName", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.setName(value)
        }
    }

    inner class SetPhoneCommand(val phoneNumber: String?, val countryCode: String?): ViewCommand<IBugReportView>("setPhone", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.setPhone(phoneNumber, countryCode)
        }
    }

    inner class SetMessageCommand(val value: String?): ViewCommand<IBugReportView>("setMessage", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.setMessage(value)
        }
    }

    inner class SetSendButtonEnabledCommand(val enable: Boolean): ViewCommand<IBugReportView>("setSendButtonEnabled", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.setSendButtonEnabled(enable)
        }
    }

    /**
     * OnSuccessCommand carries no arguments, so every instance applies the same way.
     */
    inner class OnSuccessCommand: ViewCommand<IBugReportView>("onSuccess", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.onSuccess()
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean): ViewCommand<IBugReportView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand(val message: String): ViewCommand<IBugReportView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.toast(message)
        }
    }

    inner class Toast1Command(val messageId: Int): ViewCommand<IBugReportView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action): ViewCommand<IBugReportView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.showSnack(message, action)
        }
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action): ViewCommand<IBugReportView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.showSnack(messageId, action)
        }
    }

    inner class OpenUrlCommand(val url: String): ViewCommand<IBugReportView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IBugReportView) {
            view.openUrl(url)
        }
    }
}
