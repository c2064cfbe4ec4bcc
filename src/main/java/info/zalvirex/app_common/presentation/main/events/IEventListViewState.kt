/*
 * Relays every IEventListView call made on this object to all attached views, using Moxy's
 * MvpViewState. Each override wraps its arguments in a command, passes it to
 * viewCommands.beforeApply, returns early when no view is attached, runs the same call on each
 * view, and then calls afterApply. Every command uses SkipStrategy, so none is kept for replay. A
 * call made while no view is attached is lost, and a view that attaches later sees only later
 * calls. Each inner command class stores one call's arguments, and its apply re-issues that call
 * on a single view.
 */
package info.zalvirex.app_common.presentation.main.events

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.events.EventsResponsePage
import info.zalvirex.app_domain.user.ListMode

import java.io.File

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `IEventListView$$State` : MvpViewState<IEventListView>(), IEventListView {

    /**
     * Receives one page of events. Every attached view gets the same page object.
     */
    override fun onPageComplete(page: EventsResponsePage<CamEvent>) {
        val command =
            OnPageCompleteCommand(
                page
            )
        // This must come before the view loop, because strategies that keep commands record them
        // here. SkipStrategy records nothing.
        viewCommands.beforeApply(command)
        // This returns without reaching afterApply, so with no view attached the page is dropped
        // rather than delivered later.
        if (hasNotView()) return
        for (view in views) {
            view.onPageComplete(page)
        }
        // This lets the strategy act after all views have run the call. Under SkipStrategy it has
        // no effect.
        viewCommands.afterApply(command)
    }

    /**
     * A share link produced while no view is attached never reaches a view.
     */
    override fun onShare(link: String) {
        val command =
            OnShareCommand(link)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onShare(link)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same drop-when-detached rule as onPageComplete. Only views attached at this moment learn the
     * event was hidden.
     */
    override fun onHidden(event: CamEvent) {
        val command =
            OnHiddenCommand(event)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onHidden(event)
        }
        viewCommands.afterApply(command)
    }

    /**
     * camId passes to each view unchanged.
     */
    override fun showFileRequestedMessages(camId: Long) {
        val command =
            ShowFileRequestedMessagesCommand(camId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showFileRequestedMessages(camId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A download request made while detached is not retried when a view attaches again.
     */
    override fun download(url: String, fileName: String) {
        val command =
            DownloadCommand(url, fileName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.download(url, fileName)
        }
        viewCommands.afterApply(command)
    }

    /**
     * If no view is attached when the file is ready, the file is never handed to one.
     */
    override fun onDownloadComplete(file: File) {
        val command =
            OnDownloadCompleteCommand(
                file
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onDownloadComplete(file)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A true sent while detached is lost, so a view attached later shows no progress until the
     * next call.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command =
            ShowLoadingProgressCommand(
                show
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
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

    /**
     * This resource-id overload has its own command class, Toast1Command, because a command class
     * holds only one argument list.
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

    override fun showSnack(message: String, action: Action) {
        val command =
            ShowSnackCommand(
                message,
                action
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id overload of showSnack, carried by ShowSnack1Command.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val command =
            ShowSnack1Command(
                messageId,
                action
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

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

    /**
     * A mode change made while detached is not replayed to a view that attaches later.
     */
    override fun changeListMode(mode: ListMode) {
        val command =
            ChangeListModeCommand(
                mode
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.changeListMode(mode)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The list may be null, and it reaches the view unchanged.
     */
    override fun onCamsComplete(cams: List<Camera>?) {
        val command =
            OnCamsCompleteCommand(
                cams
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onCamsComplete(cams)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command tag. SkipStrategy, not the tag, decides how the queue treats the
     * command.
     */
    inner class OnPageCompleteCommand(val page: EventsResponsePage<CamEvent>) :
        ViewCommand<IEventListView>("onPageComplete", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.onPageComplete(page)
        }
    }

    inner class OnShareCommand(val link: String) :
        ViewCommand<IEventListView>("onShare", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.onShare(link)
        }
    }

    inner class OnHiddenCommand(val event: CamEvent) :
        ViewCommand<IEventListView>("onHidden", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.onHidden(event)
        }
    }

    inner class ShowFileRequestedMessagesCommand(val camId: Long) :
        ViewCommand<IEventListView>(
            "showFileRequestedMessages", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: IEventListView) {
            mvpView.showFileRequestedMessages(camId)
        }
    }

    inner class DownloadCommand(
        val url: String,
        val fileName: String
    ) : ViewCommand<IEventListView>("download", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.download(url, fileName)
        }
    }

    inner class OnDownloadCompleteCommand(val file: File) :
        ViewCommand<IEventListView>("onDownloadComplete", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.onDownloadComplete(file)
        }
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IEventListView>(
        "showLoadingProgress", SkipStrategy::class.java
    ) {
        override fun apply(mvpView: IEventListView) {
            mvpView.showLoadingProgress(show)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IEventListView>("toast", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.toast(message)
        }
    }

    /**
     * This shares the tag "toast" with ToastCommand, so a tag-based strategy would treat both
     * overloads as one. Only the class tells them apart.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IEventListView>("toast", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.toast(messageId)
        }
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action
    ) : ViewCommand<IEventListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.showSnack(message, action)
        }
    }

    /**
     * This shares the tag "showSnack" with ShowSnackCommand in the same way Toast1Command shares
     * "toast".
     */
    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action
    ) : ViewCommand<IEventListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.showSnack(messageId, action)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IEventListView>("openUrl", SkipStrategy::class.java) {
        override fun apply(mvpView: IEventListView) {
            mvpView.openUrl(url)
        }
    }

    inner class ChangeListModeCommand(val mode: ListMode) :
        ViewCommand<IEventListView>(
            "changeListMode", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: IEventListView) {
            mvpView.changeListMode(mode)
        }
    }

    /**
     * The possibly null list is stored and passed to apply without a check.
     */
    inner class OnCamsCompleteCommand(val cams: List<Camera>?) :
        ViewCommand<IEventListView>(
            "onCamsComplete", SkipStrategy::class.java
        ) {
        override fun apply(mvpView: IEventListView) {
            mvpView.onCamsComplete(cams)
        }
    }

}
