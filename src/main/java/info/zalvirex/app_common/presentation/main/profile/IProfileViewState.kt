/*
 * Moxy view state that sits between the presenter and any attached IProfileView. Each method wraps
 * its call in a command, registers it with viewCommands, forwards it to every attached view, then
 * reports it as applied. The strategy on each command decides what is kept for views that attach
 * later. SkipStrategy commands are dropped, while AddToEndSingleStrategy list commands stay
 * queued, keeping only the latest of each class, and are replayed in queue order.
 */
package info.zalvirex.app_common.presentation.main.profile

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.user.ExternalAccessToken
import info.zalvirex.app_domain.user.User

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * It implements IProfileView itself, so the presenter calls view methods without knowing whether a
 * view is attached.
 */
class `IProfileView$$State` : MvpViewState<IProfileView>(), IProfileView {
    override fun setUserInfo(user: User) {
        val command = SetUserInfoCommand(user)
        // beforeApply runs first so the strategy can store or discard the command even when no
        // view is attached.
        viewCommands.beforeApply(command)

        // With no view attached, the method stops here, so a skipped command is lost; for example,
        // setUserInfo sent while the fragment is detached never reaches it.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUserInfo(user)
        }

        // afterApply lets the strategy react once views have received the command, and it is not
        // reached when none are attached.
        viewCommands.afterApply(command)
    }

    override fun launchChangePasswordScreen() {
        val command = LaunchChangePasswordScreenCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.launchChangePasswordScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun openRegenerateTokenDialog(token: ExternalAccessToken) {
        val command = OpenRegenerateTokenDialogCommand(token)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openRegenerateTokenDialog(token)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, setData(A), add2End(B), add2End(C) leaves [SetData(A),
     * Add2End(C)] queued, so a view attaching later replays A then C, without B.
     */
    override fun setData(dataSet: List<ExternalAccessToken>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setData(dataSet)
        }

        viewCommands.afterApply(command)
    }

    override fun add2End(dataSet: List<ExternalAccessToken>) {
        val command = Add2EndCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.add2End(dataSet)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Re-issuing a kind moves it to the queue's end, so setData(A), clearData(), setData(B)
     * replays as clear, then B.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearData()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last update is kept, so when two tokens are updated while detached, a later view
     * replays just the second.
     */
    override fun updateItemView(item: ExternalAccessToken) {
        val command = UpdateItemViewCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateItemView(item)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress uses SkipStrategy, so a view attaching mid-load never receives show=true.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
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

    /**
     * Toast1Command and ShowSnack1Command are separate classes because these overloads take a
     * resource id instead of a String, though they share the String overloads' command names.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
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
        val command = ShowSnackCommand(message, action)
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
        val command = ShowSnack1Command(messageId, action)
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
     * Each inner command stores the call's arguments and re-invokes the same view method in apply;
     * the name and strategy class given to ViewCommand drive how viewCommands handles it.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IProfileView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IProfileView) = view.openUrl(url)
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) : ViewCommand<IProfileView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IProfileView) = view.showSnack(messageId, action)
    }

    inner class ShowSnackCommand(val message: String, val action: Action) : ViewCommand<IProfileView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IProfileView) = view.showSnack(message, action)
    }

    inner class Toast1Command(val messageId: Int) : ViewCommand<IProfileView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IProfileView) = view.toast(messageId)
    }

    inner class ToastCommand(val message: String) : ViewCommand<IProfileView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IProfileView) = view.toast(message)
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IProfileView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IProfileView) = view.showLoadingProgress(show)
    }

    inner class UpdateItemViewCommand(val item: ExternalAccessToken) : ViewCommand<IProfileView>("updateItemView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IProfileView) = view.updateItemView(item)
    }

    inner class ClearDataCommand : ViewCommand<IProfileView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IProfileView) = view.clearData()
    }

    inner class Add2EndCommand(val dataSet: List<ExternalAccessToken>) : ViewCommand<IProfileView>("add2End", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IProfileView) = view.add2End(dataSet)
    }

    inner class SetDataCommand(val dataSet: List<ExternalAccessToken>) : ViewCommand<IProfileView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IProfileView) = view.setData(dataSet)
    }

    inner class OpenRegenerateTokenDialogCommand(val token: ExternalAccessToken) : ViewCommand<IProfileView>("openRegenerateTokenDialog", SkipStrategy::class.java) {
        override fun apply(view: IProfileView) = view.openRegenerateTokenDialog(token)
    }

    inner class LaunchChangePasswordScreenCommand : ViewCommand<IProfileView>("launchChangePasswordScreen", SkipStrategy::class.java) {
        override fun apply(view: IProfileView) = view.launchChangePasswordScreen()
    }

    inner class SetUserInfoCommand(val user: User) : ViewCommand<IProfileView>("setUserInfo", SkipStrategy::class.java) {
        override fun apply(view: IProfileView) = view.setUserInfo(user)
    }
}
