/*
 * Relays each ISupportView call from the presenter to every attached view, acting as the
 * presenter's viewState. Each method wraps its arguments in a ViewCommand, hands it to
 * viewCommands before and after delivery, and calls the same method on each view in views. Every
 * command uses SkipStrategy, so the queue keeps nothing: a call made while no view is attached is
 * dropped, and a view attached later gets no replay. Each Command class's apply makes the same
 * call on a single view, for when the queue applies it.
 */
package info.zalvirex.app_common.presentation.main.other.support

import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements ISupportView and the IView calls it inherits, so callers cannot tell it apart from a
 * real view.
 */
class `ISupportView$$State` : MvpViewState<ISupportView>(), ISupportView {
    /**
     * Holds setData's three nullable values; the name "setData" and SkipStrategy are what the
     * command queue sees.
     */
    inner class SetDataCommand(
        val phone: String?,
        val email: String?,
        val address: String?,
    ) : ViewCommand<info.zalvirex.app_common.presentation.main.other.support.ISupportView>("setData", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.app_common.presentation.main.other.support.ISupportView) {
            view.setData(phone, email, address)
        }
    }

    override fun setData(phone: String?, email: String?, address: String?) {
        val command = SetDataCommand(phone, email, address)
        // beforeApply runs even when no view is attached; with SkipStrategy it stores nothing for
        // later.
        viewCommands.beforeApply(command)

        // hasNotView is true when views is empty; the call then ends here, and afterApply is not
        // run.
        if (hasNotView()) return

        // Calls each view directly rather than through command.apply, so both paths must pass the
        // same arguments.
        for (view in views) {
            view.setData(phone, email, address)
        }

        // afterApply runs only after every view has had the call.
        viewCommands.afterApply(command)
    }

    /**
     * LoadImageCommand keeps the URL so that apply can repeat loadImage on one view.
     */
    inner class LoadImageCommand(
        val url: String,
    ) : ViewCommand<info.zalvirex.app_common.presentation.main.other.support.ISupportView>("loadImage", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.app_common.presentation.main.other.support.ISupportView) {
            view.loadImage(url)
        }
    }

    override fun loadImage(url: String) {
        val command = LoadImageCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.loadImage(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries the flag passed to showLoadingProgress, which ISupportView takes from IView.
     */
    inner class ShowLoadingProgressCommand(
        val show: Boolean,
    ) : ViewCommand<info.zalvirex.app_common.presentation.main.other.support.ISupportView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.app_common.presentation.main.other.support.ISupportView) {
            view.showLoadingProgress(show)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(
        val message: String,
    ) : ViewCommand<info.zalvirex.app_common.presentation.main.other.support.ISupportView>("toast", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.app_common.presentation.main.other.support.ISupportView) {
            view.toast(message)
        }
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
     * Toast1Command carries the Int overload of toast; it shares the name "toast" with
     * ToastCommand, and only the class name tells the two apart.
     */
    inner class Toast1Command(
        val messageId: Int,
    ) : ViewCommand<info.zalvirex.app_common.presentation.main.other.support.ISupportView>("toast", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.app_common.presentation.main.other.support.ISupportView) {
            view.toast(messageId)
        }
    }

    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(messageId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action,
    ) : ViewCommand<info.zalvirex.app_common.presentation.main.other.support.ISupportView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.app_common.presentation.main.other.support.ISupportView) {
            view.showSnack(message, action)
        }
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
     * ShowSnack1Command carries the Int overload of showSnack and shares its command name with
     * ShowSnackCommand.
     */
    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action,
    ) : ViewCommand<info.zalvirex.app_common.presentation.main.other.support.ISupportView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.app_common.presentation.main.other.support.ISupportView) {
            view.showSnack(messageId, action)
        }
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnack(messageId, action)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(
        val url: String,
    ) : ViewCommand<info.zalvirex.app_common.presentation.main.other.support.ISupportView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.app_common.presentation.main.other.support.ISupportView) {
            view.openUrl(url)
        }
    }

    /**
     * As with every method here, a URL sent while no view is attached is lost rather than opened
     * later.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }
}
