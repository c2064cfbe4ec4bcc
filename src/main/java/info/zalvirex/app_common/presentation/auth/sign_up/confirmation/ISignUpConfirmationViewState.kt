/*
 * Relays presenter calls to the sign-up confirmation views through Moxy's command queue. Each
 * interface method wraps its arguments in a matching inner command object and lets the queue
 * record it according to that command's strategy. Then, only if at least one view is attached, it
 * calls the same method on every attached view and notifies the queue again. All commands here use
 * SkipStrategy except the support-data one, which uses AddToEndSingleStrategy and is therefore the
 * only call replayed to a view that attaches later. Each command's apply repeats the original call
 * with its stored arguments.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.confirmation

import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.actions.Action
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Acts as the view for the presenter by implementing the same interface. The views it forwards to
 * are those currently attached through MvpViewState.
 */
open class `ISignUpConfirmationView$$State` :
    MvpViewState<ISignUpConfirmationView>(), ISignUpConfirmationView {
    /**
     * The title resource and its optional value are passed through unchanged. Under SkipStrategy,
     * a view that attaches later shows no title until the presenter calls again.
     */
    override fun showTitleInfo(titleRes: Int, value: String?) {
        val command = ShowTitleInfoCommand(titleRes, value)
        // beforeApply comes before the view check so that the strategy can queue the command even
        // when no view is attached. For SkipStrategy it stores nothing.
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, so with no view attached a Skip command is simply
        // dropped.
        if (hasNotView()) return
        views.forEach {
            it.showTitleInfo(titleRes, value)
        }
        // afterApply runs only after every view has handled the call, which lets the strategy
        // decide whether the command stays in the queue.
        viewCommands.afterApply(command)
    }

    override fun enableBtnConfirm(enable: Boolean) {
        val command = EnableBtnConfirmCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.enableBtnConfirm(enable)
        }
        viewCommands.afterApply(command)
    }

    override fun enableBtnNewCodeSms(enable: Boolean) {
        val command = EnableBtnNewCodeSmsCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.enableBtnNewCodeSms(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Starting the timer is not replayed either, so a view recreated mid-countdown shows no timer
     * until startTimer or refreshTimer is called again.
     */
    override fun startTimer(value: Long) {
        val command = StartTimerCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.startTimer(value)
        }
        viewCommands.afterApply(command)
    }

    override fun refreshTimer(codeTimeLive: Long) {
        val command = RefreshTimerCommand(codeTimeLive)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.refreshTimer(codeTimeLive)
        }
        viewCommands.afterApply(command)
    }

    override fun setModeRetry(value: Boolean) {
        val command = SetModeRetryCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setModeRetry(value)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two callbacks travel inside the command object and reach every attached view as the same
     * instances.
     */
    override fun showGLAccountDialog(positiveAction: () -> Unit, negativeAction: () -> Unit) {
        val command = ShowGLAccountDialogCommand(positiveAction, negativeAction)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showGLAccountDialog(positiveAction, negativeAction)
        }
        viewCommands.afterApply(command)
    }

    override fun launchGLAddressListScreen() {
        val command = LaunchGLAddressListScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.launchGLAddressListScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun launchMainScreen() {
        val command = LaunchMainScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.launchMainScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is the one method whose command uses AddToEndSingleStrategy. beforeApply puts it in the
     * queue, so a view attached later still receives the latest support contact data.
     */
    override fun setSupportData(type: CallSupportView.Type, data: String) {
        val command = SetSupportDataCommand(type, data)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setSupportData(type, data)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The numeric overload needs its own class, Toast1Command, because the two overloads map to
     * separate commands while sharing the tag "toast".
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Opening a URL uses SkipStrategy, so it happens once per currently attached view and is not
     * repeated on reattach.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    open inner class OpenUrlCommand internal constructor(
        @JvmField val url: String
    ) : ViewCommand<ISignUpConfirmationView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.openUrl(url)
        }
    }

    open inner class ShowSnack1Command internal constructor(
        @JvmField val messageId: Int,
        @JvmField val action: Action
    ) : ViewCommand<ISignUpConfirmationView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.showSnack(messageId, action)
        }
    }

    open inner class ShowSnackCommand internal constructor(
        @JvmField val message: String,
        @JvmField val action: Action
    ) : ViewCommand<ISignUpConfirmationView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.showSnack(message, action)
        }
    }

    /**
     * The tag string only matters to strategies that compare tags. Under SkipStrategy, the two
     * commands sharing "toast" do not affect each other.
     */
    open inner class Toast1Command internal constructor(
        @JvmField val messageId: Int
    ) : ViewCommand<ISignUpConfirmationView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.toast(messageId)
        }
    }

    open inner class ToastCommand internal constructor(
        @JvmField val message: String
    ) : ViewCommand<ISignUpConfirmationView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.toast(message)
        }
    }

    open inner class ShowLoadingProgressCommand internal constructor(
        @JvmField val show: Boolean
    ) : ViewCommand<ISignUpConfirmationView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * AddToEndSingleStrategy removes an earlier queued command of the same type before adding this
     * one. After calls with type A and then type B while detached, the next view to attach gets
     * only B.
     */
    open inner class SetSupportDataCommand internal constructor(
        @JvmField val type: CallSupportView.Type,
        @JvmField val data: String
    ) : ViewCommand<ISignUpConfirmationView>("setSupportData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.setSupportData(type, data)
        }
    }

    /**
     * Commands without arguments still need their own class so that apply knows which method to
     * call. Navigation is Skip, so it is never replayed after a reattach.
     */
    open inner class LaunchMainScreenCommand internal constructor() :
        ViewCommand<ISignUpConfirmationView>("launchMainScreen", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.launchMainScreen()
        }
    }

    open inner class LaunchGLAddressListScreenCommand internal constructor() :
        ViewCommand<ISignUpConfirmationView>("launchGLAddressListScreen", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.launchGLAddressListScreen()
        }
    }

    /**
     * Keeps both dialog callbacks as fields, and apply passes them to the view exactly as
     * received.
     */
    open inner class ShowGLAccountDialogCommand internal constructor(
        @JvmField val positiveAction: () -> Unit,
        @JvmField val negativeAction: () -> Unit
    ) : ViewCommand<ISignUpConfirmationView>("showGLAccountDialog", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.showGLAccountDialog(positiveAction, negativeAction)
        }
    }

    open inner class SetModeRetryCommand internal constructor(
        @JvmField val value: Boolean
    ) : ViewCommand<ISignUpConfirmationView>("setModeRetry", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.setModeRetry(value)
        }
    }

    /**
     * codeTimeLive is forwarded unchanged, and any conversion of the remaining time is left to the
     * view.
     */
    open inner class RefreshTimerCommand internal constructor(
        @JvmField val codeTimeLive: Long
    ) : ViewCommand<ISignUpConfirmationView>("refreshTimer", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.refreshTimer(codeTimeLive)
        }
    }

    open inner class StartTimerCommand internal constructor(
        @JvmField val value: Long
    ) : ViewCommand<ISignUpConfirmationView>("startTimer", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.startTimer(value)
        }
    }

    /**
     * Button enable states are Skip commands too, so a view attached later keeps whatever state it
     * starts with until the presenter sends them again.
     */
    open inner class EnableBtnNewCodeSmsCommand internal constructor(
        @JvmField val enable: Boolean
    ) : ViewCommand<ISignUpConfirmationView>("enableBtnNewCodeSms", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.enableBtnNewCodeSms(enable)
        }
    }

    open inner class EnableBtnConfirmCommand internal constructor(
        @JvmField val enable: Boolean
    ) : ViewCommand<ISignUpConfirmationView>("enableBtnConfirm", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.enableBtnConfirm(enable)
        }
    }

    /**
     * value may be null, and apply passes that null on to showTitleInfo without substituting
     * anything.
     */
    open inner class ShowTitleInfoCommand internal constructor(
        @JvmField val titleRes: Int,
        @JvmField val value: String?
    ) : ViewCommand<ISignUpConfirmationView>("showTitleInfo", SkipStrategy::class.java) {
        override fun apply(view: ISignUpConfirmationView) {
            view.showTitleInfo(titleRes, value)
        }
    }
}
