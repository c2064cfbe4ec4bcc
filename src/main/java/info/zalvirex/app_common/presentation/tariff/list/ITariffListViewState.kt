/*
 * Moxy view state for the tariff list screen, standing between the presenter and the attached
 * views. Each interface method wraps its arguments in an inner ViewCommand and lets the command
 * queue apply that command's strategy. It then forwards the call to every attached view and
 * finally marks the command as applied. AddToEndSingleStrategy commands stay in the queue and are
 * replayed to views that attach later, such as after recreation. SkipStrategy commands are never
 * stored, so they reach only views attached at call time.
 */
package info.zalvirex.app_common.presentation.tariff.list

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.TariffsList

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `ITariffListView$$State` : MvpViewState<ITariffListView>(),
    ITariffListView {
    /**
     * Navigation uses SkipStrategy, so a call made while no view is attached is dropped and a
     * later view never opens the detail.
     */
    override fun launchTariffDetail(tariffs: TariffsList) {
        val command = LaunchTariffDetailCommand(tariffs)
        // beforeApply runs before the view check because the strategy stores or drops the command
        // there, so the queue is updated even with no view attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.launchTariffDetail(tariffs)
        }
        // afterApply is reached only when there were views to call; the early return above skips
        // it.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the TariffsList so the queue can call apply on a view; the tag string names the
     * interface method.
     */
    inner class LaunchTariffDetailCommand(
        val tariffs: TariffsList,
    ) :
        ViewCommand<ITariffListView>("launchTariffDetail", SkipStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.launchTariffDetail(tariffs)
        }
    }

    /**
     * Under AddToEndSingleStrategy a newer setData replaces the stored one, so a view that
     * attaches later receives only the latest full data set.
     */
    override fun setData(dataSet: List<TariffListItem>) {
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

    inner class SetDataCommand(
        val dataSet: List<TariffListItem>,
    ) :
        ViewCommand<ITariffListView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.setData(dataSet)
        }
    }

    /**
     * Appends a batch to the shown list; it is queued under its own command class, apart from
     * setData and clearData.
     */
    override fun add2End(dataSet: List<TariffListItem>) {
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

    inner class Add2EndCommand(
        val dataSet: List<TariffListItem>,
    ) :
        ViewCommand<ITariffListView>("add2End", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.add2End(dataSet)
        }
    }

    /**
     * clearData takes no arguments yet is still queued, so on replay a view that attaches later is
     * cleared at the same point in the sequence.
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

    inner class ClearDataCommand :
        ViewCommand<ITariffListView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.clearData()
        }
    }

    /**
     * Refreshes one row; under AddToEndSingleStrategy only the last updated item is kept for
     * replay to a new view.
     */
    override fun updateItemView(item: TariffListItem) {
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

    inner class UpdateItemViewCommand(
        val item: TariffListItem,
    ) :
        ViewCommand<ITariffListView>("updateItemView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.updateItemView(item)
        }
    }

    /**
     * Progress uses SkipStrategy, so a view attaching after showLoadingProgress(true) never sees
     * the spinner state.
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

    inner class ShowLoadingProgressCommand(
        val show: Boolean,
    ) :
        ViewCommand<ITariffListView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * Toasts and snackbars are one-off messages under SkipStrategy and are lost when no view is
     * attached.
     */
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

    inner class ToastCommand(
        val message: String,
    ) :
        ViewCommand<ITariffListView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.toast(message)
        }
    }

    /**
     * Overload for a string resource id; the numbered command class keeps it apart from the String
     * version, though both use the tag toast.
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

    inner class Toast1Command(
        val messageId: Int,
    ) :
        ViewCommand<ITariffListView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.toast(messageId)
        }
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

    inner class ShowSnackCommand(
        val message: String,
        val action: Action,
    ) :
        ViewCommand<ITariffListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Same pattern as the toast overloads: ShowSnack1Command carries a resource id together with
     * the Action.
     */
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

    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action,
    ) :
        ViewCommand<ITariffListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.showSnack(messageId, action)
        }
    }

    /**
     * Opening a URL is skipped when no view is attached, so it is not repeated on recreation.
     */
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

    inner class OpenUrlCommand(
        val url: String,
    ) :
        ViewCommand<ITariffListView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ITariffListView) {
            view.openUrl(url)
        }
    }
}
