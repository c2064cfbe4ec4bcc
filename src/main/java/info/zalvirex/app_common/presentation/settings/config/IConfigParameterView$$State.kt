/*
 * Records each call on the config parameter view as a Moxy command and forwards it to whatever
 * views are currently attached. Every interface method follows the same order: build a command
 * holding its arguments, let the command's strategy update the stored queue, return if no view is
 * attached, otherwise call each view and let the strategy run its after-step. The strategy given
 * to each command class decides replay: data-setting commands are stored for views that attach
 * later, while confirm, progress, toast, snack and URL commands are skipped.
 */
package info.zalvirex.app_common.presentation.settings.config

import info.zalvirex.app_common.presentation.common.actions.Action
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IConfigParameterView so each call can be recorded as a command and forwarded to the
 * views held by MvpViewState.
 */
open class `IConfigParameterView$$State` : MvpViewState<IConfigParameterView>(),
    IConfigParameterView {
    override fun enableConfirmButton(enable: Boolean) {
        val command = EnableConfirmButtonCommand(enable)
        // The strategy updates the stored queue before any view check, so a command it keeps is
        // replayed to views that attach later even when none is attached now.
        viewCommands.beforeApply(command)
        // With no view attached the call ends here, and commands under the skip strategy are then
        // lost.
        if (hasNotView()) return
        for (view in views) view.enableConfirmButton(enable)
        // Lets the strategy act again once every attached view has run the command.
        viewCommands.afterApply(command)
    }

    override fun showConfirmDialog() {
        val command = ShowConfirmDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showConfirmDialog()
        viewCommands.afterApply(command)
    }

    override fun setData(list: List<ConfigParameterItem>) {
        val command = SetDataCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.setData(list)
        viewCommands.afterApply(command)
    }

    override fun add2End(list: List<ConfigParameterItem>) {
        val command = Add2EndCommand(list)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.add2End(list)
        viewCommands.afterApply(command)
    }

    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.clearData()
        viewCommands.afterApply(command)
    }

    override fun updateItemView(item: ConfigParameterItem) {
        val command = UpdateItemViewCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.updateItemView(item)
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoadingProgress(show)
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toast(message)
        viewCommands.afterApply(command)
    }

    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.toast(messageId)
        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSnack(message, action)
        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSnack(messageId, action)
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openUrl(url)
        viewCommands.afterApply(command)
    }

    /**
     * Under the skip strategy the confirm button state is never stored, so a view attached later
     * is not told the last enable value.
     */
    inner class EnableConfirmButtonCommand(val enable: Boolean) :
        ViewCommand<IConfigParameterView>("enableConfirmButton", SkipStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.enableConfirmButton(enable)
        }
    }

    inner class ShowConfirmDialogCommand :
        ViewCommand<IConfigParameterView>("showConfirmDialog", SkipStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.showConfirmDialog()
        }
    }

    /**
     * A new setData drops any stored earlier setData command, but stored add2End and clearData
     * commands stay and replay in queue order.
     */
    inner class SetDataCommand(val dataSet: List<ConfigParameterItem>) :
        ViewCommand<IConfigParameterView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.setData(dataSet)
        }
    }

    /**
     * Every appended batch is kept for replay in order, so a newly attached view receives all
     * add2End lists rather than only the latest one.
     */
    inner class Add2EndCommand(val dataSet: List<ConfigParameterItem>) :
        ViewCommand<IConfigParameterView>("add2End", AddToEndStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.add2End(dataSet)
        }
    }

    /**
     * Kept as a single latest command, so on replay a view receives clearData at the position of
     * the most recent clear among the stored commands.
     */
    inner class ClearDataCommand :
        ViewCommand<IConfigParameterView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.clearData()
        }
    }

    /**
     * Only the most recent update is stored, whatever item it carried; an update for one item
     * replaces the stored update for another.
     */
    inner class UpdateItemViewCommand(val item: ConfigParameterItem) :
        ViewCommand<IConfigParameterView>(
            "updateItemView", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IConfigParameterView) {
            view.updateItemView(item)
        }
    }

    /**
     * Not stored, so a view attached later does not learn whether loading is still in progress.
     */
    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IConfigParameterView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IConfigParameterView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.toast(message)
        }
    }

    /**
     * Shares the toast tag with ToastCommand; under the skip strategy neither is stored, so the
     * shared tag does not make one replace the other.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IConfigParameterView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IConfigParameterView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Snack messages, like toasts, reach only views attached at the time of the call.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IConfigParameterView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.showSnack(messageId, action)
        }
    }

    /**
     * Opening a URL is likewise never replayed to a view that attaches afterwards.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IConfigParameterView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IConfigParameterView) {
            view.openUrl(url)
        }
    }
}
