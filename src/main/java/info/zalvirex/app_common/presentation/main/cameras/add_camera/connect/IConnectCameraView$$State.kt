/*
 * Moxy view state that the presenter calls in place of the view: each method wraps its arguments
 * in a command, passes it through the command queue's beforeApply and afterApply hooks and, in
 * between, forwards the call to every attached view. All commands use SkipStrategy, so nothing is
 * kept for views that attach later, and a call made while no view is attached is lost. This is why
 * the presenter sends the connecting state and progress again on each attach.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.connect

import info.zalvirex.app_common.presentation.common.actions.Action
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the whole view interface, including the members inherited from IView.
 */
class `IConnectCameraView$$State` : MvpViewState<IConnectCameraView>(),
    IConnectCameraView {
    override fun showStateConnectingCamera(state: Int) {
        val command = ShowStateConnectingCameraCommand(state)
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command reaches no
        // view.
        if (hasNotView()) return

        // More than one view can be attached; each receives the same call in list order.
        for (view in views) {
            view.showStateConnectingCamera(state)
        }

        // Runs only after delivery, letting the strategy update the queue for this command.
        viewCommands.afterApply(command)
    }

    override fun launchTimezoneCamera() {
        val command = LaunchTimezoneCameraCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchTimezoneCamera()
        }

        viewCommands.afterApply(command)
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

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(message)
        }

        viewCommands.afterApply(command)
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

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSnack(message, action)
        }

        viewCommands.afterApply(command)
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
     * Each command keeps its arguments so apply can repeat the call on a given view; the string is
     * the tag the strategy receives with the command.
     */
    inner class ShowStateConnectingCameraCommand(val state: Int) : ViewCommand<IConnectCameraView>("showStateConnectingCamera", SkipStrategy::class.java) {
        override fun apply(view: IConnectCameraView) {
            view.showStateConnectingCamera(state)
        }
    }

    inner class LaunchTimezoneCameraCommand() : ViewCommand<IConnectCameraView>("launchTimezoneCamera", SkipStrategy::class.java) {
        override fun apply(view: IConnectCameraView) {
            view.launchTimezoneCamera()
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IConnectCameraView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IConnectCameraView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand(val message: String) : ViewCommand<IConnectCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IConnectCameraView) {
            view.toast(message)
        }
    }

    /**
     * Carries the same tag as ToastCommand; the numbered name only keeps the classes of the two
     * overloads apart.
     */
    inner class Toast1Command(val messageId: Int) : ViewCommand<IConnectCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IConnectCameraView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) : ViewCommand<IConnectCameraView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IConnectCameraView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Shares the showSnack tag with ShowSnackCommand in the same way.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) : ViewCommand<IConnectCameraView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IConnectCameraView) {
            view.showSnack(messageId, action)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IConnectCameraView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IConnectCameraView) {
            view.openUrl(url)
        }
    }
}
