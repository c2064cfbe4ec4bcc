/*
 * Moxy view-state proxy for IEditGroupCamerasListView. Every interface call is wrapped in a
 * command and passed to viewCommands.beforeApply. The call is then forwarded to each attached view
 * and the command passed to afterApply. Each command's strategy decides what is kept for replay to
 * views that attach later. AddToEndSingleStrategy keeps only the newest command with the same
 * name, which is used for the list-data calls. SkipStrategy keeps nothing, which is used for
 * navigation, progress, toasts, snackbars and URLs.
 */
package info.zalvirex.app_common.presentation.groups.edit.cams

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.group.Group

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IEditGroupCamerasListView$$State` : MvpViewState<IEditGroupCamerasListView>(),
    IEditGroupCamerasListView {
    override fun launchGroupCameraListScreen(group: Group) {
        val command =
            LaunchGroupCameraListScreenCommand(group)
        // Runs even when no view is attached, so the strategy can store or drop the command for
        // replay before the early return.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            // Each attached view receives the call directly; the stored command is only for views
            // that attach later.
            view!!.launchGroupCameraListScreen(group)
        }
        // Reached only when at least one view is attached; the strategy may drop the command here
        // now that it has been applied.
        viewCommands.afterApply(command)
    }

    override fun setData(dataSet: List<Camera>) {
        val command =
            SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.setData(dataSet)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy with the name "add2End", replay holds only the latest appended
     * batch, placed after whatever setData is kept.
     */
    override fun add2End(dataSet: List<Camera>) {
        val command =
            Add2EndCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.add2End(dataSet)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Kept by name like the others, so a later-attaching view replays the latest clearData in its
     * queue position.
     */
    override fun clearData() {
        val command =
            ClearDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.clearData()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the most recent updateItemView is kept, whichever camera it carries, so updates to
     * other cameras are not replayed.
     */
    override fun updateItemView(item: Camera) {
        val command =
            UpdateItemViewCommand(
                item
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.updateItemView(item)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command =
            ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command =
            ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.toast(message)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Int overload of toast; its command shares the name "toast" with the String version but is a
     * separate class.
     */
    override fun toast(messageId: Int) {
        val command =
            Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command =
            ShowSnackCommand(
                message,
                action
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Int overload of showSnack, carrying the same Action as the String version.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val command =
            ShowSnack1Command(
                messageId,
                action
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command =
            OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view!!.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * SkipStrategy means a view that attaches later is not sent to the group's camera list a
     * second time.
     */
    inner class LaunchGroupCameraListScreenCommand(val group: Group) :
        ViewCommand<IEditGroupCamerasListView>("launchGroupCameraListScreen", SkipStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.launchGroupCameraListScreen(group)
        }
    }


    /**
     * Holds the list reference it was given; replay shows that list as it is at replay time.
     */
    inner class SetDataCommand(val dataSet: List<Camera>) :
        ViewCommand<IEditGroupCamerasListView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.setData(dataSet)
        }
    }


    inner class Add2EndCommand(val dataSet: List<Camera>) :
        ViewCommand<IEditGroupCamerasListView>("add2End", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.add2End(dataSet)
        }
    }


    inner class ClearDataCommand :
        ViewCommand<IEditGroupCamerasListView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.clearData()
        }
    }


    inner class UpdateItemViewCommand(val item: Camera) :
        ViewCommand<IEditGroupCamerasListView>("updateItemView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.updateItemView(item)
        }
    }


    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IEditGroupCamerasListView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.showLoadingProgress(show)
        }
    }


    inner class ToastCommand(val message: String) :
        ViewCommand<IEditGroupCamerasListView>("toast", SkipStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.toast(message)
        }
    }


    /**
     * Same name as ToastCommand; under SkipStrategy neither is stored, so the shared name has no
     * effect on replay.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IEditGroupCamerasListView>("toast", SkipStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.toast(messageId)
        }
    }


    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IEditGroupCamerasListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.showSnack(message, action)
        }
    }


    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IEditGroupCamerasListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.showSnack(messageId, action)
        }
    }

    /**
     * Skipped like the other one-shot actions, so a URL opens only for views attached at the time
     * of the call.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IEditGroupCamerasListView>("openUrl", SkipStrategy::class.java) {
        override fun apply(mvpView: IEditGroupCamerasListView) {
            mvpView.openUrl(url)
        }
    }
}
