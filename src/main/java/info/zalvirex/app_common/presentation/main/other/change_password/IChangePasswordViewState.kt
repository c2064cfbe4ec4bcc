/*
 * Buffers change-password screen calls from a presenter and forwards them to any attached views
 * through Moxy's view state. Each override wraps its arguments in a command and lets that
 * command's strategy update the shared viewCommands queue through beforeApply. If at least one
 * view is attached, it then calls the same method on every view and runs afterApply. The inner
 * command classes hold the arguments, a tag equal to the method name, and a strategy, and Moxy
 * replays queued commands through apply when a view attaches. Only showPasswordInformation is kept
 * for replay here, and every other command uses SkipStrategy.
 */
package info.zalvirex.app_common.presentation.main.other.change_password

import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself so a presenter can call it as if it were a view; views is
 * the set of currently attached views held by MvpViewState.
 */
class `IChangePasswordView$$State` : MvpViewState<IChangePasswordView>(), IChangePasswordView {

    /**
     * beforeApply runs before the no-view check so the strategy sees every command; under
     * SkipStrategy nothing is queued, so a value sent while no view is attached is dropped and
     * never replayed.
     */
    override fun setNewPassword(value: String) {
        SetNewPasswordCommand(value).let {
            viewCommands.beforeApply(it)

            // The early return also skips afterApply, so the strategy is only told about commands
            // that were actually delivered.
            if (hasNotView()) return

            // Each attached view gets the same call in turn, so two attached views both receive
            // the same value.
            views.forEach { view ->
                view.setNewPassword(value)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun setNewPasswordRepeat(value: String) {
        SetNewPasswordRepeatCommand(value).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.setNewPasswordRepeat(value)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun enableSubmitButton(value: Boolean) {
        EnableSubmitButtonCommand(value).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.enableSubmitButton(value)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so beforeApply drops any earlier queued command tagged
     * showPasswordInformation and appends this one; calling (true, id) and then (false, null)
     * while no view is attached leaves only (false, null) for the next view that attaches.
     */
    override fun showPasswordInformation(value: Boolean, messageId: Int?) {
        ShowPasswordInformationCommand(value, messageId).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.showPasswordInformation(value, messageId)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        ShowLoadingProgressCommand(show).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.showLoadingProgress(show)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun toast(message: String) {
        ToastCommand(message).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.toast(message)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Overload of toast(String); a separate command class keeps the Int argument apart, though
     * both commands share the tag "toast".
     */
    override fun toast(messageId: Int) {
        Toast1Command(messageId).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.toast(messageId)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showSnack(message: String, action: Action) {
        ShowSnackCommand(message, action).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.showSnack(message, action)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showSnack(messageId: Int, action: Action) {
        ShowSnack1Command(messageId, action).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.showSnack(messageId, action)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.openUrl(url)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Skipped rather than queued, so a success signal sent while no view is attached is not
     * delivered later.
     */
    override fun onChangePasswordSuccess() {
        OnChangePasswordSuccessCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.onChangePasswordSuccess()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Moxy calls apply when it replays the queue to a view; apply makes the same call as the
     * direct forwarding above, using the stored arguments.
     */
    inner class EnableSubmitButtonCommand(val value: Boolean) :
        ViewCommand<IChangePasswordView>(
            "enableSubmitButton",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.enableSubmitButton(value)
        }
    }

    inner class OnChangePasswordSuccessCommand :
        ViewCommand<IChangePasswordView>(
            "onChangePasswordSuccess",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.onChangePasswordSuccess()
        }
    }

    inner class SetNewPasswordCommand(val value: String) :
        ViewCommand<IChangePasswordView>(
            "setNewPassword",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.setNewPassword(value)
        }
    }

    inner class SetNewPasswordRepeatCommand(val value: String) :
        ViewCommand<IChangePasswordView>(
            "setNewPasswordRepeat",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.setNewPasswordRepeat(value)
        }
    }

    /**
     * The only command in this class with AddToEndSingleStrategy, matching the annotation on
     * IPasswordView; messageId may be null and is passed on as given.
     */
    inner class ShowPasswordInformationCommand(
        val value: Boolean,
        val messageId: Int?
    ) : ViewCommand<IChangePasswordView>(
        "showPasswordInformation",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: IChangePasswordView) {
            view.showPasswordInformation(value, messageId)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IChangePasswordView>(
            "showLoadingProgress",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IChangePasswordView>(
            "toast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.toast(message)
        }
    }

    /**
     * Shares the tag "toast" with ToastCommand; under SkipStrategy the tag has no effect on
     * queueing.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IChangePasswordView>(
            "toast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IChangePasswordView>(
            "showSnack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.showSnack(message, action)
        }
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IChangePasswordView>(
            "showSnack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.showSnack(messageId, action)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IChangePasswordView>(
            "openUrl",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IChangePasswordView) {
            view.openUrl(url)
        }
    }
}
