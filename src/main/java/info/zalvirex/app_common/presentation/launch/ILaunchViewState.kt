/*
 * Relays every ILaunchView call, including the ones inherited from IView, to the views attached to
 * a Moxy presenter. Each method wraps its arguments in a ViewCommand, hands it to the command
 * queue, then calls the same method directly on each attached view. Every command uses
 * SkipStrategy, so the queue keeps none of them, and a call made while no view is attached is
 * dropped rather than delivered later. In every method, beforeApply runs before the attached-view
 * check and afterApply runs only after the views have been called.
 */
package info.zalvirex.app_common.presentation.launch

import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

open class `ILaunchView$$State` : MvpViewState<ILaunchView>(), ILaunchView {

    /**
     * Takes no arguments. apply() is what the queue would run to replay this command onto a view,
     * but a SkipStrategy command is not stored for replay.
     */
    inner class StartLaunchingCommand : ViewCommand<ILaunchView>(
            "startLaunching",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.startLaunching()
        }
    }

    override fun startLaunching() {
        val command =
                StartLaunchingCommand()
        // The command goes to the queue before the view check, so its strategy decides what is
        // kept even when no view is attached. Under SkipStrategy nothing is kept.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here, so no view receives it and afterApply is not
        // reached.
        if (hasNotView()) {
            return
        }
        // Views are called directly rather than through command.apply, so each attached view
        // receives the call exactly once.
        for (view in views) {
            view.startLaunching()
        }
        // Reached only after every attached view has returned from the call.
        viewCommands.afterApply(command)
    }

    inner class PrepareAppCommand : ViewCommand<ILaunchView>(
            "prepareApp",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.prepareApp()
        }
    }

    /**
     * Follows the same order as startLaunching: queue first, early return without views, then a
     * direct call on each view.
     */
    override fun prepareApp() {
        val command =
                PrepareAppCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.prepareApp()
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchAuthCommand : ViewCommand<ILaunchView>(
            "launchAuth",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.launchAuth()
        }
    }

    /**
     * Same order as startLaunching; the queue keeps nothing, so a view attached later never sees
     * this navigation request.
     */
    override fun launchAuth() {
        val command =
                LaunchAuthCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchAuth()
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchMainScreenCommand : ViewCommand<ILaunchView>(
            "launchMainScreen",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.launchMainScreen()
        }
    }

    /**
     * Same order as startLaunching; a call made while no view is attached is lost.
     */
    override fun launchMainScreen() {
        val command =
                LaunchMainScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchMainScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Stores the show flag from the call so that apply() passes the same value on to the view.
     */
    inner class ShowLoadingProgressCommand internal constructor(
            val show: Boolean
    ) : ViewCommand<ILaunchView>(
            "showLoadingProgress",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.showLoadingProgress(show)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        val command =
                ShowLoadingProgressCommand(
                        show
                )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the text exactly as given; apply() forwards it without any change.
     */
    inner class ToastCommand internal constructor(
            val message: String
    ) : ViewCommand<ILaunchView>(
            "toast",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.toast(message)
        }
    }

    override fun toast(message: String) {
        val command =
                ToastCommand(
                        message
                )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Uses the same "toast" tag as ToastCommand. A separate class is needed because this overload
     * takes an Int messageId instead of a String.
     */
    inner class Toast1Command internal constructor(
            val messageId: Int
    ) : ViewCommand<ILaunchView>(
            "toast",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.toast(messageId)
        }
    }

    override fun toast(messageId: Int) {
        val command =
                Toast1Command(
                        messageId
                )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps both the text and the Action object, so a replay would hand the view the same Action
     * instance.
     */
    inner class ShowSnackCommand internal constructor(
            val message: String,
            val action: Action
    ) : ViewCommand<ILaunchView>(
            "showSnack",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.showSnack(message, action)
        }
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

    /**
     * The Int overload of showSnack shares the "showSnack" tag with ShowSnackCommand. Like
     * ShowSnack1Command's sibling, it still takes an Action.
     */
    inner class ShowSnack1Command internal constructor(
            val messageId: Int,
            val action: Action
    ) : ViewCommand<ILaunchView>(
            "showSnack",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.showSnack(messageId, action)
        }
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command =
                ShowSnack1Command(
                        messageId, action
                )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The url is stored and forwarded as given; nothing here checks or parses it.
     */
    inner class OpenUrlCommand internal constructor(
            val url: String
    ) : ViewCommand<ILaunchView>(
            "openUrl",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ILaunchView) {
            view.openUrl(url)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(
                url
        )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

}
