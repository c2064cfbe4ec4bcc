/*
 * Turns each INameCameraView call into a command object and sends the call on to the attached
 * views. Each overridden method builds its command and hands it to viewCommands.beforeApply. Then,
 * only if at least one view is attached, it calls the same method on every view and calls
 * afterApply. Every command uses SkipStrategy, so Moxy does not keep any of them in the queue. A
 * call made while no view is attached is therefore lost rather than replayed on the next attach.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.name

import info.zalvirex.app_common.presentation.common.actions.Action
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `INameCameraView$$State` : MvpViewState<INameCameraView>(), INameCameraView {
    override fun setDefaultCameraName(name: String) {
        val command = SetDefaultCameraNameCommand(name)
        // The command goes to the queue first so its strategy can decide whether to keep it. With
        // SkipStrategy, nothing is stored.
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached. In that case the loop and afterApply are
        // both skipped.
        if (!hasNotView()) {
            for (view in views) {
                view.setDefaultCameraName(name)
            }
            // afterApply is reached only after every attached view has received the call.
            viewCommands.afterApply(command)
        }
    }

    override fun showCameraNameError(enable: Boolean) {
        val command = ShowCameraNameErrorCommand(enable)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showCameraNameError(enable)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun enableNextBtn(enable: Boolean) {
        val command = EnableNextBtnCommand(enable)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.enableNextBtn(enable)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Because of SkipStrategy, a navigation request made while no view is attached is dropped and
     * is not delivered when a view attaches later.
     */
    override fun launchNextFragment() {
        val command = LaunchNextFragmentCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.launchNextFragment()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * From here on, the methods match the IView members that INameCameraView inherits. They follow
     * the same build, queue, deliver pattern.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showLoadingProgress(show)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.toast(message)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun toast(messageId: Int) {
        // This overload takes a resource id, so it has its own command class, Toast1Command, which
        // stores the Int.
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.toast(messageId)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showSnack(message, action)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showSnack(messageId: Int, action: Action) {
        // This is the resource-id overload of showSnack. ShowSnack1Command stores the id together
        // with the action.
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showSnack(messageId, action)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.openUrl(url)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Each command holds the call's arguments so apply can repeat the call on a single view. The
     * string passed to ViewCommand is the command's tag.
     */
    inner class SetDefaultCameraNameCommand internal constructor(
            val name: String
    ) : ViewCommand<INameCameraView>("setDefaultCameraName", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.setDefaultCameraName(name)
        }
    }

    inner class ShowCameraNameErrorCommand internal constructor(
            val enable: Boolean
    ) : ViewCommand<INameCameraView>("showCameraNameError", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.showCameraNameError(enable)
        }
    }

    inner class EnableNextBtnCommand internal constructor(
            val enable: Boolean
    ) : ViewCommand<INameCameraView>("enableNextBtn", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.enableNextBtn(enable)
        }
    }

    /**
     * This command takes no arguments, so apply only repeats the call.
     */
    inner class LaunchNextFragmentCommand internal constructor() :
        ViewCommand<INameCameraView>("launchNextFragment", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.launchNextFragment()
        }
    }

    inner class ShowLoadingProgressCommand internal constructor(
            val show: Boolean
    ) : ViewCommand<INameCameraView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand internal constructor(
            val message: String
    ) : ViewCommand<INameCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.toast(message)
        }
    }

    /**
     * It shares the "toast" tag with ToastCommand. The two differ only in class and in the type of
     * the stored value.
     */
    inner class Toast1Command internal constructor(
            val messageId: Int
    ) : ViewCommand<INameCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand internal constructor(
            val message: String,
            val action: Action
    ) : ViewCommand<INameCameraView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.showSnack(message, action)
        }
    }

    /**
     * It shares the "showSnack" tag with ShowSnackCommand and stores a resource id in place of a
     * message string.
     */
    inner class ShowSnack1Command internal constructor(
            val messageId: Int,
            val action: Action
    ) : ViewCommand<INameCameraView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.showSnack(messageId, action)
        }
    }

    /**
     * apply passes the stored url unchanged to the view's openUrl.
     */
    inner class OpenUrlCommand internal constructor(
            val url: String
    ) : ViewCommand<INameCameraView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: INameCameraView) {
            view.openUrl(url)
        }
    }
}
