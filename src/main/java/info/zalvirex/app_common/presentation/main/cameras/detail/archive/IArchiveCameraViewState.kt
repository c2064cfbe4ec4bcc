/*
 * Relays each call meant for the archive camera screen through a queue of view commands, so the
 * presenter can make the call whether or not a view is attached. Every method wraps its arguments
 * in a command and hands it to viewCommands.beforeApply, so the command's strategy can record or
 * drop it. It then forwards the call to each attached view and reports it through afterApply. Each
 * command's apply repeats the same call, which is how recorded commands reach a view that attaches
 * later. Only setCamera uses AddToEndSingleStrategy; every other command uses SkipStrategy.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.archive

import info.zalvirex.app_common.domain.models.data.TimeLineDataStream
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.Camera
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IArchiveCameraView$$State` : MvpViewState<IArchiveCameraView>(), IArchiveCameraView {

    override fun setTimeline(timeline: List<TimeLineDataStream>) {
        val command = SetTimelineCommand(timeline)
        viewCommands.beforeApply(command)

        // With no view attached the method stops after beforeApply, so afterApply is never run and
        // only what the strategy kept survives; under SkipStrategy that means the call is simply
        // dropped.
        if (hasNotView())
            return

        // Several views may be attached at once; each receives the same list reference, not a
        // copy.
        for (view in views) {
            view.setTimeline(timeline)
        }

        viewCommands.afterApply(command)
    }

    override fun setTimelineMoveDetection(timeline: List<TimeLineDataStream>) {
        val command = SetTimelineMoveDetectionCommand(timeline)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setTimelineMoveDetection(timeline)
        }

        viewCommands.afterApply(command)
    }

    override fun launchRecordsScreen(cameraId: Long) {
        val command = LaunchRecordsScreenCommand(cameraId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.launchRecordsScreen(cameraId)
        }

        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.close()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued under AddToEndSingleStrategy, so a view that attaches later still gets the camera; an
     * earlier SetCameraCommand is replaced rather than stacked. For example, calling this for
     * camera A and then camera B replays only B.
     */
    override fun setCamera(camera: Camera) {
        val command = SetCameraCommand(camera)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setCamera(camera)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.toast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This resource-id overload has its own command class, Toast1Command, but it shares the tag
     * "toast" with the string overload.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.toast(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showSnack(message, action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showSnack(messageId, action)
        }

        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Carries the list reference; apply re-issues setTimeline on whatever view it is applied to.
     */
    inner class SetTimelineCommand(val timeline: List<TimeLineDataStream>) :
        ViewCommand<IArchiveCameraView>("setTimeline", SkipStrategy::class.java) {
        override fun apply(view: IArchiveCameraView) {
            view.setTimeline(timeline)
        }
    }


    inner class SetTimelineMoveDetectionCommand(val timeline: List<TimeLineDataStream>) :
        ViewCommand<IArchiveCameraView>(
            "setTimelineMoveDetection",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IArchiveCameraView) {
            view.setTimelineMoveDetection(timeline)
        }
    }


    inner class LaunchRecordsScreenCommand(val cameraId: Long) :
        ViewCommand<IArchiveCameraView>("launchRecordsScreen", SkipStrategy::class.java) {
        override fun apply(view: IArchiveCameraView) {
            view.launchRecordsScreen(cameraId)
        }
    }


    inner class CloseCommand : ViewCommand<IArchiveCameraView>("close", SkipStrategy::class.java) {
        override fun apply(view: IArchiveCameraView) {
            view.close()
        }
    }


    /**
     * This is the only command in the class whose strategy keeps it queued for views that attach
     * later.
     */
    inner class SetCameraCommand(val camera: Camera) :
        ViewCommand<IArchiveCameraView>("setCamera", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IArchiveCameraView) {
            view.setCamera(camera)
        }
    }


    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IArchiveCameraView>(
            "showLoadingProgress",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IArchiveCameraView) {
            view.showLoadingProgress(show)
        }
    }


    inner class ToastCommand(val message: String) :
        ViewCommand<IArchiveCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IArchiveCameraView) {
            view.toast(message)
        }
    }


    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IArchiveCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IArchiveCameraView) {
            view.toast(messageId)
        }
    }


    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IArchiveCameraView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IArchiveCameraView) {
            view.showSnack(message, action)
        }
    }


    /**
     * This is the resource-id twin of ShowSnackCommand and carries the same "showSnack" tag.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IArchiveCameraView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IArchiveCameraView) {
            view.showSnack(messageId, action)
        }
    }


    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IArchiveCameraView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IArchiveCameraView) {
            view.openUrl(url)
        }
    }

}
