/*
 * Moxy view state for IGroupSharedView. The presenter calls these methods, and each one wraps its
 * arguments in a ViewCommand, hands it to viewCommands, then forwards the call to every attached
 * view. Every command is built with SkipStrategy, so none is kept for replay, and a call made
 * while no view is attached is dropped. The inner command classes only hold the arguments and call
 * the matching view method again in apply. Every method follows the same order: beforeApply, view
 * check, forward, afterApply.
 */
package info.zalvirex.app_common.presentation.settings.share.group

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.Share

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends MvpViewState for the views and viewCommands it manages, and implements IGroupSharedView
 * so the presenter can treat it as the view.
 */
open class `IGroupSharedView$$State` : MvpViewState<IGroupSharedView>(), IGroupSharedView {

    override fun onNewShare(share: Share) {
        val command = OnNewShareCommand(share)
        // beforeApply runs before the view check so the strategy sees the command even when no
        // view is attached; under SkipStrategy nothing is queued.
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so the strategy's after-hook runs only when some
        // view received the call.
        if (hasNotView()) {
            return
        }

        // Each attached view receives the same Share instance, since views is a collection that
        // can hold more than one view.
        views.forEach { view -> view.onNewShare(share) }

        // afterApply is the strategy's hook for a command that views have already run, so it must
        // follow the forward loop.
        viewCommands.afterApply(command)
    }

    override fun onEditShare(share: Share) {
        val command = OnEditShareCommand(share)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.onEditShare(share) }

        viewCommands.afterApply(command)
    }

    override fun onUpdateShare(share: Share) {
        val command = OnUpdateShareCommand(share)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.onUpdateShare(share) }

        viewCommands.afterApply(command)
    }

    override fun onRemoveShare(share: Share) {
        val command = OnRemoveShareCommand(share)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.onRemoveShare(share) }

        viewCommands.afterApply(command)
    }

    override fun showRemoveShareDialog(share: Share) {
        val command = ShowRemoveShareDialogCommand(share)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showRemoveShareDialog(share) }

        viewCommands.afterApply(command)
    }

    override fun update(item: ISharedItem) {
        val command = UpdateCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.update(item) }

        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showLoadingProgress(show) }

        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.toast(message) }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload gets its own command class, Toast1Command, because each ViewCommand
     * subclass stores fixed argument types.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.toast(messageId) }

        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showSnack(message, action) }

        viewCommands.afterApply(command)
    }

    /**
     * As with toast, the Int overload has its own command, ShowSnack1Command, while using the same
     * showSnack tag as the String overload.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.showSnack(messageId, action) }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.openUrl(url) }

        viewCommands.afterApply(command)
    }

    /**
     * In each command, the first constructor argument is its tag and the second is its strategy
     * class; apply replays the stored arguments on one view.
     */
    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IGroupSharedView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.openUrl(url)
        }
    }

    /**
     * Uses the same tag as ShowSnackCommand; only the stored argument types differ.
     */
    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action
    ) : ViewCommand<IGroupSharedView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action
    ) : ViewCommand<IGroupSharedView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Uses the same tag as ToastCommand but stores an Int instead of a String.
     */
    inner class Toast1Command(
        val messageId: Int
    ) : ViewCommand<IGroupSharedView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(
        val message: String
    ) : ViewCommand<IGroupSharedView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.toast(message)
        }
    }

    /**
     * Stores the flag as given, so both showing and hiding progress travel as commands.
     */
    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IGroupSharedView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.showLoadingProgress(show)
        }
    }

    inner class UpdateCommand(
        val item: ISharedItem
    ) : ViewCommand<IGroupSharedView>("update", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.update(item)
        }
    }

    inner class ShowRemoveShareDialogCommand(
        val share: Share
    ) : ViewCommand<IGroupSharedView>("showRemoveShareDialog", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.showRemoveShareDialog(share)
        }
    }

    inner class OnRemoveShareCommand(
        val share: Share
    ) : ViewCommand<IGroupSharedView>("onRemoveShare", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.onRemoveShare(share)
        }
    }

    inner class OnUpdateShareCommand(
        val share: Share
    ) : ViewCommand<IGroupSharedView>("onUpdateShare", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.onUpdateShare(share)
        }
    }

    inner class OnEditShareCommand(
        val share: Share
    ) : ViewCommand<IGroupSharedView>("onEditShare", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.onEditShare(share)
        }
    }

    /**
     * apply calls onNewShare on the given view with the Share captured when the presenter made the
     * call.
     */
    inner class OnNewShareCommand(
        val share: Share
    ) : ViewCommand<IGroupSharedView>("onNewShare", SkipStrategy::class.java) {
        override fun apply(view: IGroupSharedView) {
            view.onNewShare(share)
        }
    }
}
