/*
 * Routes each call on the camera billing list view through Moxy's command queue and then to every
 * attached view. Each method wraps its arguments in a ViewCommand and lets
 * viewCommands.beforeApply apply that command's strategy. It then returns if no view is attached;
 * otherwise it invokes the same method on each view and calls afterApply. The inner command
 * classes hold the arguments and repeat the call in apply. List data commands use
 * AddToEndSingleStrategy so a view that attaches later can receive them again; launch, progress,
 * toast, snack and URL commands use SkipStrategy and are not kept.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.CameraBilling
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself so presenter calls land here first; views is the set of
 * views attached at the moment of each call, possibly empty.
 */
class `IBillingCameraListView$$State` : MvpViewState<IBillingCameraListView>(), IBillingCameraListView {

    /**
     * beforeApply must run before the hasNotView check; under SkipStrategy the command is not
     * stored, so a call made while no view is attached reaches no view, now or later.
     */
    override fun launchTariff(item: CameraBilling) {
        val command =
            LaunchTariffCommand(
                item
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.launchTariff(item)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Same Skip path as launchTariff: only views attached at call time are asked to open the
     * status screen for this item.
     */
    override fun launchStatusCameraBillingScreen(item: CameraBilling) {
        val command =
            LaunchStatusCameraBillingScreenCommand(
                item
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.launchStatusCameraBillingScreen(item)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Under AddToEndSingleStrategy, beforeApply drops any earlier queued command tagged setData
     * and appends this one, so the latest data set is kept for replay.
     */
    override fun setData(dataSet: List<CameraBilling>) {
        val command =
            SetDataCommand(
                dataSet
            )
        viewCommands.beforeApply(command)
        // The early return skips the loop and afterApply, but the command already sits in the
        // queue and is applied to the next view that attaches.
        if (hasNotView()) return

        for (view in views) {
            view.setData(dataSet)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Tagged apart from setData, so the queue can hold one of each; a newer add2End replaces the
     * older one. For example, setData(A), add2End(B), add2End(C) leaves setData(A) then add2End(C)
     * for replay.
     */
    override fun add2End(dataSet: List<CameraBilling>) {
        val command =
            Add2EndCommand(
                dataSet
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.add2End(dataSet)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Has its own tag, so a queued clearData does not remove a queued setData; replay follows the
     * order in which the surviving commands were last appended.
     */
    override fun clearData() {
        val command =
            ClearDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.clearData()
        }
        viewCommands.afterApply(command)

    }

    /**
     * The queue holds at most one updateItemView command, carrying the item from the most recent
     * call, whichever item the earlier calls named.
     */
    override fun updateItemView(item: CameraBilling) {
        val command =
            UpdateItemViewCommand(
                item
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updateItemView(item)
        }
        viewCommands.afterApply(command)

    }

    /**
     * SkipStrategy: a progress state set while no view is attached is not shown to a view that
     * attaches afterward.
     */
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
     * toast(String) and toast(Int) build different command classes that share the tag toast; under
     * SkipStrategy the shared tag does not change what the queue holds.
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
     * The Action is passed by reference to each view unchanged; nothing here invokes it.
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

    /**
     * Int overload of showSnack; it uses ShowSnack1Command, so the two overloads keep separate
     * argument types under one tag.
     */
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
     * A URL sent while no view is attached is dropped, not opened later.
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
     * Each command takes a tag string, which AddToEndSingleStrategy matches on, and a strategy
     * class, which beforeApply and afterApply use to decide what the queue keeps.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IBillingCameraListView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.openUrl(url)
        }
    }

    /**
     * The numeric suffix separates the Int-resource overload from ShowSnackCommand; both carry the
     * tag showSnack.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IBillingCameraListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IBillingCameraListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.showSnack(message, action)
        }
    }

    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IBillingCameraListView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IBillingCameraListView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IBillingCameraListView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * With AddToEndSingleStrategy the queue holds at most one of these, and it carries the item
     * from the last call.
     */
    inner class UpdateItemViewCommand(val item: CameraBilling) :
        ViewCommand<IBillingCameraListView>("updateItemView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.updateItemView(item)
        }
    }

    inner class ClearDataCommand :
        ViewCommand<IBillingCameraListView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.clearData()
        }
    }

    /**
     * apply passes the stored dataSet again, so replay appends the same batch that the last call
     * appended.
     */
    inner class Add2EndCommand(val dataSet: List<CameraBilling>) :
        ViewCommand<IBillingCameraListView>("add2End", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.add2End(dataSet)
        }
    }

    /**
     * Replay hands a newly attached view the dataSet stored here, the one from the latest setData
     * call.
     */
    inner class SetDataCommand(val dataSet: List<CameraBilling>) :
        ViewCommand<IBillingCameraListView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.setData(dataSet)
        }
    }

    inner class LaunchStatusCameraBillingScreenCommand(val item: CameraBilling) :
        ViewCommand<IBillingCameraListView>(
            "launchStatusCameraBillingScreen",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IBillingCameraListView) {
            view.launchStatusCameraBillingScreen(item)
        }
    }

    inner class LaunchTariffCommand(val item: CameraBilling) :
        ViewCommand<IBillingCameraListView>("launchTariff", SkipStrategy::class.java) {
        override fun apply(view: IBillingCameraListView) {
            view.launchTariff(item)
        }
    }


}
