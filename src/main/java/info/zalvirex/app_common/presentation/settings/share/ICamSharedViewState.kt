/*
 * Relays every ICamSharedView call from the presenter to the attached views through Moxy's
 * MvpViewState. Each method wraps its arguments in a matching inner ViewCommand, hands it to
 * viewCommands before and after delivery, and calls the same method on each view in views. All
 * commands use SkipStrategy, so the command queue keeps none of them: a call made while no view is
 * attached is dropped and is not replayed when a view attaches later.
 */
package info.zalvirex.app_common.presentation.settings.share

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.Share

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements ICamSharedView itself so that the presenter's viewState can be typed as the view
 * while fanning each call out to every attached view.
 */
open class `ICamSharedView$$State` : MvpViewState<ICamSharedView>(), ICamSharedView {
    override fun showSettingsScreen() {
        val command =
            ShowSettingsScreenCommand()
        // beforeApply lets the command's strategy update the queue first; with SkipStrategy
        // nothing is stored, so the command is lost if no view is attached.
        viewCommands.beforeApply(command)
        // Returns before afterApply when no view is attached, so in that case the beforeApply step
        // is the command's only effect.
        if (hasNotView()) return
        // Every attached view receives the same call in turn, in the order of the views
        // collection.
        for (view in views) {
            view.showSettingsScreen()
        }
        // afterApply runs only after all views were called, letting the strategy drop or keep the
        // command; SkipStrategy keeps nothing.
        viewCommands.afterApply(command)
    }

    /**
     * The command name is the method name the strategy sees; apply repeats the call on a single
     * view when the view state restores commands to it.
     */
    inner class ShowSettingsScreenCommand :
        ViewCommand<ICamSharedView>("showSettingsScreen", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.showSettingsScreen()
        }
    }

    /**
     * Same pattern as showSettingsScreen, with the Share held by the command so apply can pass the
     * same instance again.
     */
    override fun onNewShare(share: Share) {
        val command =
            OnNewShareCommand(share)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onNewShare(share)
        }
        viewCommands.afterApply(command)
    }

    inner class OnNewShareCommand(val share: Share) :
        ViewCommand<ICamSharedView>("onNewShare", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.onNewShare(share)
        }
    }

    override fun onEditShare(share: Share) {
        val command =
            OnEditShareCommand(share)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onEditShare(share)
        }
        viewCommands.afterApply(command)
    }

    inner class OnEditShareCommand(val share: Share) :
        ViewCommand<ICamSharedView>("onEditShare", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.onEditShare(share)
        }
    }

    override fun onUpdateShare(share: Share) {
        val command =
            OnUpdateShareCommand(share)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onUpdateShare(share)
        }
        viewCommands.afterApply(command)
    }

    inner class OnUpdateShareCommand(val share: Share) :
        ViewCommand<ICamSharedView>("onUpdateShare", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.onUpdateShare(share)
        }
    }

    override fun onRemoveShare(share: Share) {
        val command =
            OnRemoveShareCommand(share)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onRemoveShare(share)
        }
        viewCommands.afterApply(command)
    }

    inner class OnRemoveShareCommand(val share: Share) :
        ViewCommand<ICamSharedView>("onRemoveShare", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.onRemoveShare(share)
        }
    }

    override fun showRemoveShareDialog(share: Share) {
        val command =
            ShowRemoveShareDialogCommand(share)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showRemoveShareDialog(share)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowRemoveShareDialogCommand(val share: Share) :
        ViewCommand<ICamSharedView>("showRemoveShareDialog", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.showRemoveShareDialog(share)
        }
    }

    /**
     * update takes the wider ISharedItem rather than a Share, and the command keeps that item
     * reference.
     */
    override fun update(item: ISharedItem) {
        val command =
            UpdateCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.update(item)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateCommand(val item: ISharedItem) :
        ViewCommand<ICamSharedView>("update", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.update(item)
        }
    }

    /**
     * The flag is forwarded as given, so hiding progress needs its own call with false; a skipped
     * call while detached is not remembered.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command =
            ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<ICamSharedView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.showLoadingProgress(show)
        }
    }

    override fun toast(message: String) {
        val command =
            ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<ICamSharedView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.toast(message)
        }
    }

    /**
     * Toast1Command serves the Int overload of toast; both toast commands carry the name toast, so
     * the name alone does not tell the two overloads apart.
     */
    override fun toast(messageId: Int) {
        val command =
            Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    inner class Toast1Command(val messageId: Int) :
        ViewCommand<ICamSharedView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.toast(messageId)
        }
    }

    /**
     * The Action travels with the message inside the command, so a reapplied snack keeps the same
     * handler.
     */
    override fun showSnack(message: String, action: Action) {
        val command =
            ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<ICamSharedView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.showSnack(message, action)
        }
    }

    /**
     * ShowSnack1Command serves the Int message variant of showSnack and, like ShowSnackCommand, is
     * registered under the name showSnack.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val command =
            ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<ICamSharedView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.showSnack(messageId, action)
        }
    }

    /**
     * The url is forwarded unchanged to each view; nothing here checks or transforms it.
     */
    override fun openUrl(url: String) {
        val command =
            OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<ICamSharedView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ICamSharedView) {
            view.openUrl(url)
        }
    }
}
