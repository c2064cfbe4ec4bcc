/*
 * Moxy view state for IRecordListView. Each method wraps its arguments in a ViewCommand, passes
 * the command to the queue's strategy and then calls the same method directly on every attached
 * view. Every command uses SkipStrategy, so the queue keeps none of them and a view that attaches
 * later gets nothing replayed. The inner command classes hold the arguments and reapply them in
 * apply, which is the hook the queue uses to replay commands.
 */
package info.zalvirex.app_common.presentation.records

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.RecordFile
import info.zalvirex.app_domain.user.ListMode

import java.io.File

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IRecordListView itself, so a presenter calls viewState just as it would call a view.
 * One instance fans each call out to all views in the inherited views collection.
 */
class `IRecordListView$$State` : MvpViewState<IRecordListView>(), IRecordListView {
    /**
     * Order matters. beforeApply runs first so the strategy sees the command even with no view
     * attached. The early return after hasNotView skips both delivery and afterApply, so with no
     * view attached the call is simply dropped.
     */
    override fun onComplete(camera: Camera, records: List<RecordFile>) {
        val cmd = OnCompleteCommand(camera, records)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.onComplete(camera, records)
        viewCommands.afterApply(cmd)
    }

    /**
     * Same pattern as onComplete. Under SkipStrategy, a download asked for while no view is
     * attached is never carried out later.
     */
    override fun download(url: String, fileName: String) {
        val cmd = DownloadCommand(url, fileName)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.download(url, fileName)
        viewCommands.afterApply(cmd)
    }

    override fun onDownloadComplete(file: File) {
        val cmd = OnDownloadCompleteCommand(file)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.onDownloadComplete(file)
        viewCommands.afterApply(cmd)
    }

    override fun showLoadingProgress(show: Boolean) {
        val cmd = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showLoadingProgress(show)
        viewCommands.afterApply(cmd)
    }

    override fun toast(message: String) {
        val cmd = ToastCommand(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.toast(message)
        viewCommands.afterApply(cmd)
    }

    /**
     * This overload builds Toast1Command rather than ToastCommand. The distinct class lets the Int
     * and String forms be told apart, even though both carry the tag "toast".
     */
    override fun toast(messageId: Int) {
        val cmd = Toast1Command(messageId)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.toast(messageId)
        viewCommands.afterApply(cmd)
    }

    override fun showSnack(message: String, action: Action) {
        val cmd = ShowSnackCommand(message, action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showSnack(message, action)
        viewCommands.afterApply(cmd)
    }

    /**
     * Like toast, the Int overload uses its own class, ShowSnack1Command, while sharing the
     * "showSnack" tag.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val cmd = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.showSnack(messageId, action)
        viewCommands.afterApply(cmd)
    }

    override fun openUrl(url: String) {
        val cmd = OpenUrlCommand(url)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.openUrl(url)
        viewCommands.afterApply(cmd)
    }

    override fun update(item: ISharedItem) {
        val cmd = UpdateCommand(item)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.update(item)
        viewCommands.afterApply(cmd)
    }

    override fun changeListMode(mode: ListMode) {
        val cmd = ChangeListModeCommand(mode)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.changeListMode(mode)
        viewCommands.afterApply(cmd)
    }

    /**
     * cams may be null and is forwarded unchanged; this class does no null check.
     */
    override fun onCamsComplete(cams: List<Camera>?) {
        val cmd = OnCamsCompleteCommand(cams)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        for (view in views) view.onCamsComplete(cams)
        viewCommands.afterApply(cmd)
    }

    /**
     * Captures the camera and records at call time. apply replays exactly those values on
     * whichever view it is given.
     */
    inner class OnCompleteCommand(
        val camera: Camera,
        val records: List<RecordFile>
    ) : ViewCommand<IRecordListView>("onComplete", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.onComplete(camera, records)
        }
    }

    inner class DownloadCommand(
        val url: String,
        val fileName: String
    ) : ViewCommand<IRecordListView>("download", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.download(url, fileName)
        }
    }

    inner class OnDownloadCompleteCommand(
        val file: File
    ) : ViewCommand<IRecordListView>("onDownloadComplete", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.onDownloadComplete(file)
        }
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IRecordListView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand(
        val message: String
    ) : ViewCommand<IRecordListView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.toast(message)
        }
    }

    /**
     * The "1" suffix only keeps this class apart from ToastCommand; its tag is the same "toast".
     */
    inner class Toast1Command(
        val messageId: Int
    ) : ViewCommand<IRecordListView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action
    ) : ViewCommand<IRecordListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Counterpart of ShowSnackCommand for a string resource id, with the same "showSnack" tag.
     */
    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action
    ) : ViewCommand<IRecordListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.showSnack(messageId, action)
        }
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IRecordListView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.openUrl(url)
        }
    }

    inner class UpdateCommand(
        val item: ISharedItem
    ) : ViewCommand<IRecordListView>("update", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.update(item)
        }
    }

    inner class ChangeListModeCommand(
        val mode: ListMode
    ) : ViewCommand<IRecordListView>("changeListMode", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.changeListMode(mode)
        }
    }

    /**
     * Keeps the nullable list as passed, so apply may deliver null to the view.
     */
    inner class OnCamsCompleteCommand(
        val cams: List<Camera>?
    ) : ViewCommand<IRecordListView>("onCamsComplete", SkipStrategy::class.java) {
        override fun apply(view: IRecordListView) {
            view.onCamsComplete(cams)
        }
    }
}
