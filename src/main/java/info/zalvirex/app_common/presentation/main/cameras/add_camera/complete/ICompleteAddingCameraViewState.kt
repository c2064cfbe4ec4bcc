/*
 * Mirrors every view call for the add-camera completion screen as a Moxy view command and forwards
 * it to the attached views. Each method wraps its arguments in a command and hands it to
 * viewCommands.beforeApply, so the command's strategy can record or drop it. It stops there when
 * no view is attached; otherwise it calls the same method on each attached view, then afterApply.
 * Every command here uses SkipStrategy, so nothing is stored: a call made while no view is
 * attached is lost, and views that attach later get no replay.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.complete

import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `ICompleteAddingCameraView$$State` : MvpViewState<ICompleteAddingCameraView>(),
    ICompleteAddingCameraView {
    /**
     * Presenter-side entry point for opening the live screen; camId reaches each view unchanged.
     */
    override fun launchCameraLive(camId: String) {
        val command =
            LaunchCameraLiveCommand(camId)
        // beforeApply runs before the no-view check, so the strategy sees the command even when
        // nobody is attached; with SkipStrategy it keeps nothing.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here, and afterApply is never reached.
        if (hasNotView()) {
            return
        }
        // Each attached view receives the same call in turn.
        for (view in views) {
            view.launchCameraLive(camId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The overrides from here through openUrl cover methods inherited from IView and follow the
     * same wrap, check and forward pattern.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command =
            ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(messageId: Int) {
        val command =
            Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command =
            ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command =
            ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner command class stores the call's arguments and replays them in apply; the string
     * is the command's tag and the class argument its strategy.
     */
    inner class LaunchCameraLiveCommand
        internal constructor(val camId: String) :
        ViewCommand<ICompleteAddingCameraView>(
            "launchCameraLive",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ICompleteAddingCameraView) {
            view.launchCameraLive(camId)
        }
    }

    inner class ShowLoadingProgressCommand
        internal constructor(val show: Boolean) :
        ViewCommand<ICompleteAddingCameraView>(
            "showLoadingProgress",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ICompleteAddingCameraView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand
        internal constructor(val message: String) :
        ViewCommand<ICompleteAddingCameraView>(
            "toast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ICompleteAddingCameraView) {
            view.toast(message)
        }
    }

    /**
     * Shares the tag "toast" with ToastCommand; the 1 suffix only separates the Int resource
     * overload from the String one.
     */
    inner class Toast1Command
        internal constructor(val messageId: Int) :
        ViewCommand<ICompleteAddingCameraView>(
            "toast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ICompleteAddingCameraView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand
        internal constructor(
            val message: String,
            val action: Action
        ) : ViewCommand<ICompleteAddingCameraView>(
            "showSnack", SkipStrategy::class.java
        ) {
        override fun apply(view: ICompleteAddingCameraView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Likewise shares the "showSnack" tag with ShowSnackCommand and differs only in taking a
     * resource id.
     */
    inner class ShowSnack1Command
        internal constructor(
            val messageId: Int,
            val action: Action
        ) : ViewCommand<ICompleteAddingCameraView>(
            "showSnack", SkipStrategy::class.java
        ) {
        override fun apply(view: ICompleteAddingCameraView) {
            view.showSnack(messageId, action)
        }
    }

    inner class OpenUrlCommand
        internal constructor(val url: String) :
        ViewCommand<ICompleteAddingCameraView>(
            "openUrl",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ICompleteAddingCameraView) {
            view.openUrl(url)
        }
    }
}
