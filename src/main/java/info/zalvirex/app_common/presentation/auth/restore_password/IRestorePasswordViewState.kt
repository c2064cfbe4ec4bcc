/*
 * Moxy view state for IRestorePasswordView that the presenter calls in place of the real view.
 * Each method wraps its arguments in a ViewCommand and hands it to viewCommands so the command's
 * strategy can record it. It then forwards the call to every attached view and finally calls
 * afterApply. Every command here uses SkipStrategy except ShowPasswordInformationCommand, which
 * uses AddToEndSingleStrategy, so only the latest password-information state is replayed to a view
 * that attaches later. All other calls reach only the views attached at the moment of the call.
 */
package info.zalvirex.app_common.presentation.auth.restore_password

import info.zalvirex.app_common.presentation.common.actions.Action
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `IRestorePasswordView$$State` : MvpViewState<IRestorePasswordView>(), IRestorePasswordView {

    override fun startTimer(value: Long) {

        val command =
            StartTimerCommand(
                value
            )
        // beforeApply runs before the attached-view check so the strategy sees every call; with
        // SkipStrategy nothing is kept, so a startTimer(60) sent while detached is simply lost.
        viewCommands.beforeApply(command)


        // With no attached view the method returns here and skips afterApply too; only commands
        // the strategy recorded reach views attached later.
        if (hasNotView()) return

        // views may hold several attached views, and each receives the same call in turn.
        for (view in views) {
            view.startTimer(value)
        }

        // afterApply lets the strategy act after delivery; for SkipStrategy it changes nothing in
        // the queue.
        viewCommands.afterApply(command)


    }


    /**
     * Follows the same order as startTimer: build the command, let the strategy see it, dispatch
     * to attached views, then afterApply.
     */
    override fun showTitleInfo() {

        val command =
            ShowTitleInfoCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.showTitleInfo()
        }

        viewCommands.afterApply(command)


    }


    /**
     * The flag is captured in the command, but under SkipStrategy it only reaches views attached
     * now, so a view attached later keeps its own button state.
     */
    override fun enableBtnConfirm(enable: Boolean) {

        val command =
            EnableBtnConfirmCommand(
                enable
            )
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.enableBtnConfirm(enable)
        }

        viewCommands.afterApply(command)


    }


    /**
     * Skipped like the rest: a failure reported while no view is attached is never shown.
     */
    override fun failureRestorePassword() {

        val command =
            FailureRestorePasswordCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.failureRestorePassword()
        }

        viewCommands.afterApply(command)


    }


    override fun showPasswordInputs(value: Boolean) {

        val command =
            ShowPasswordInputsCommand(
                value
            )
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.showPasswordInputs(value)
        }

        viewCommands.afterApply(command)


    }


    override fun showCodeTimer(value: Boolean) {

        val command =
            ShowCodeTimerCommand(
                value
            )
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.showCodeTimer(value)
        }

        viewCommands.afterApply(command)


    }


    /**
     * The password text travels inside SetNewPasswordCommand, and since SkipStrategy does not
     * store the command, the text is not kept in the command queue after the call.
     */
    override fun setNewPassword(value: String) {

        val command =
            SetNewPasswordCommand(
                value
            )
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.setNewPassword(value)
        }

        viewCommands.afterApply(command)


    }


    override fun setNewPasswordRepeat(value: String) {

        val command =
            SetNewPasswordRepeatCommand(
                value
            )
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.setNewPasswordRepeat(value)
        }

        viewCommands.afterApply(command)


    }


    /**
     * If no view is attached when this runs, the move to the main screen does not happen later,
     * because the command is skipped rather than stored.
     */
    override fun launchMainScreen() {

        val command =
            LaunchMainScreenCommand()
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.launchMainScreen()
        }

        viewCommands.afterApply(command)


    }


    /**
     * This is the only method here whose command uses AddToEndSingleStrategy, so beforeApply drops
     * any earlier showPasswordInformation command and appends this one. After calls with (true, 5)
     * then (false, null), a newly attached view receives only (false, null); messageId may be
     * null.
     */
    override fun showPasswordInformation(value: Boolean, messageId: Int?) {

        val command =
            ShowPasswordInformationCommand(
                value,
                messageId
            )
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.showPasswordInformation(value, messageId)
        }

        viewCommands.afterApply(command)


    }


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


    /**
     * toast has two overloads, one taking a String and one an Int id, and each gets its own
     * command class, ToastCommand and Toast1Command.
     */
    override fun toast(message: String) {

        val command =
            ToastCommand(
                message
            )
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.toast(message)
        }

        viewCommands.afterApply(command)


    }


    override fun toast(messageId: Int) {

        val command =
            Toast1Command(
                messageId
            )
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.toast(messageId)
        }

        viewCommands.afterApply(command)


    }


    /**
     * showSnack is also overloaded; the action object is passed to the view as is, with no copy
     * made here.
     */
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


    /**
     * The URL reaches only views attached at the moment of the call.
     */
    override fun openUrl(url: String) {

        val command =
            OpenUrlCommand(
                url
            )
        viewCommands.beforeApply(command)


        if (hasNotView()) return

        for (view in views) {
            view.openUrl(url)
        }

        viewCommands.afterApply(command)


    }


    /**
     * Each inner class pairs a tag, which strategies use to match commands of the same method,
     * with a strategy class; apply replays the captured arguments on one view.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IRestorePasswordView>("openUrl",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.openUrl(url)
        }
    }

    /**
     * Shares the tag showSnack with ShowSnackCommand; under SkipStrategy neither command is
     * stored, so the shared tag does not make one replace the other.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IRestorePasswordView>("showSnack",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IRestorePasswordView>("showSnack",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Shares the tag toast with ToastCommand and, like it, is never stored.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IRestorePasswordView>("toast",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IRestorePasswordView>("toast",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IRestorePasswordView>("showLoadingProgress",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * AddToEndSingleStrategy matches on the tag showPasswordInformation, so at most one such
     * command sits in the queue at a time.
     */
    inner class ShowPasswordInformationCommand(val value: Boolean,
                                               val messageId: Int?) :
        ViewCommand<IRestorePasswordView>("showPasswordInformation",
            AddToEndSingleStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.showPasswordInformation(value, messageId)
        }
    }

    inner class LaunchMainScreenCommand :
        ViewCommand<IRestorePasswordView>("launchMainScreen",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.launchMainScreen()
        }
    }

    inner class SetNewPasswordRepeatCommand(val value: String) :
        ViewCommand<IRestorePasswordView>("setNewPasswordRepeat",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.setNewPasswordRepeat(value)
        }
    }

    inner class SetNewPasswordCommand(val value: String) :
        ViewCommand<IRestorePasswordView>("setNewPassword",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.setNewPassword(value)
        }
    }

    inner class ShowCodeTimerCommand(val value: Boolean) :
        ViewCommand<IRestorePasswordView>("showCodeTimer",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.showCodeTimer(value)
        }
    }

    inner class ShowPasswordInputsCommand(val value: Boolean) :
        ViewCommand<IRestorePasswordView>("showPasswordInputs",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.showPasswordInputs(value)
        }
    }

    /**
     * Carries no arguments, so apply only triggers the view method.
     */
    inner class FailureRestorePasswordCommand() :
        ViewCommand<IRestorePasswordView>("failureRestorePassword",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.failureRestorePassword()
        }
    }

    inner class EnableBtnConfirmCommand(val enable: Boolean) :
        ViewCommand<IRestorePasswordView>("enableBtnConfirm",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.enableBtnConfirm(enable)
        }
    }

    inner class ShowTitleInfoCommand() :
        ViewCommand<IRestorePasswordView>("showTitleInfo",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.showTitleInfo()
        }
    }

    /**
     * The Long is handed to the view unchanged, with no conversion in this class.
     */
    inner class StartTimerCommand(val value: Long) :
        ViewCommand<IRestorePasswordView>("startTimer",
            SkipStrategy::class.java) {

        override fun apply(view: IRestorePasswordView) {
            view.startTimer(value)
        }
    }
}
