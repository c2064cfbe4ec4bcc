/*
 * Moxy view state for the group camera list. Each view method wraps its arguments in a command,
 * passes it through the command queue under its strategy, then forwards the call to every attached
 * view. Commands with AddToEndSingleStrategy stay queued, so a view that attaches later is
 * replayed the latest list data. SkipStrategy commands, such as toasts, snacks, URL opening and
 * progress, are dropped when no view is attached. Every method keeps the same order: build the
 * command, call beforeApply, return if there is no view, call each view, then call afterApply.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group

import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.presentation.common.actions.Action

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so a presenter can call it as if it were the view, while
 * the real views live in the inherited views set.
 */
class `IGroupCameraListView$$State` : MvpViewState<IGroupCameraListView>(), IGroupCameraListView {

    /**
     * Skip strategy means the move flag reaches only views attached at the moment of the call and
     * is never replayed.
     */
    inner class ChangeMoveAvailabilityCommand(val canMoveItems: Boolean) :
            ViewCommand<IGroupCameraListView>("changeMoveAvailability", SkipStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.changeMoveAvailability(canMoveItems)
    }

    override fun changeMoveAvailability(canMoveItems: Boolean) {

        val command = ChangeMoveAvailabilityCommand(canMoveItems)
        // beforeApply runs before the early return so the queue is updated even with no view
        // attached, and for a skipped command this leaves nothing stored.
        viewCommands.beforeApply(command)

        // With no attached view the call ends here and afterApply is not reached.
        if (hasNotView()) return

        for(currentView in views)
            currentView.changeMoveAvailability(canMoveItems)
        // afterApply runs only after every view has received the call, so the strategy can adjust
        // the queue once delivery is done.
        viewCommands.afterApply(command)
    }

    inner class LaunchCameraLiveCommand(val cameraId: String) :
            ViewCommand<IGroupCameraListView>("launchCameraLive", SkipStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.launchCameraLive(cameraId)
    }

    override fun launchCameraLive(cameraId: String) {

        val command = LaunchCameraLiveCommand(cameraId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.launchCameraLive(cameraId)
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle under the tag setData means a new call replaces any earlier queued setData,
     * so a reattached view receives only the latest list.
     */
    inner class SetDataCommand(val dataSet: List<CameraItem>) :
            ViewCommand<IGroupCameraListView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.setData(dataSet)
    }

    override fun setData(dataSet: List<CameraItem>) {

        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.setData(dataSet)
        viewCommands.afterApply(command)
    }

    /**
     * Shares the strategy but not the tag with setData, so the queue can hold one setData and one
     * add2End at once, with a newer add2End replacing the older one.
     */
    inner class Add2EndCommand(val dataSet: List<CameraItem>) :
            ViewCommand<IGroupCameraListView>("add2End", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.add2End(dataSet)
    }

    override fun add2End(dataSet: List<CameraItem>) {

        val command = Add2EndCommand(dataSet)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.add2End(dataSet)
        viewCommands.afterApply(command)
    }

    /**
     * Queued under its own clearData tag, so an earlier clearData is replaced rather than
     * repeated.
     */
    inner class ClearDataCommand :
            ViewCommand<IGroupCameraListView>("clearData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.clearData()
    }

    override fun clearData() {

        val command = ClearDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.clearData()
        viewCommands.afterApply(command)
    }

    /**
     * Under the updateItemView tag only the most recent updated item stays queued, whichever
     * camera it was.
     */
    inner class UpdateItemViewCommand(val item: CameraItem) :
            ViewCommand<IGroupCameraListView>("updateItemView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.updateItemView(item)
    }

    override fun updateItemView(item: CameraItem) {

        val command = UpdateItemViewCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.updateItemView(item)
        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so a view that attaches while loading does not get the progress state from this
     * queue.
     */
    inner class ShowLoadingProgressCommand(val show: Boolean) :
            ViewCommand<IGroupCameraListView>("showLoadingProgress", SkipStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.showLoadingProgress(show)
    }

    override fun showLoadingProgress(show: Boolean) {

        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.showLoadingProgress(show)
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val message: String) :
            ViewCommand<IGroupCameraListView>("toast", SkipStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.toast(message)
    }

    override fun toast(message: String) {

        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.toast(message)
        viewCommands.afterApply(command)
    }

    /**
     * Overload for a string resource id that uses the same toast tag as ToastCommand, and the 1
     * suffix only keeps the class names apart.
     */
    inner class Toast1Command(val messageId: Int) :
            ViewCommand<IGroupCameraListView>("toast", SkipStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.toast(messageId)
    }

    override fun toast(messageId: Int) {

        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.toast(messageId)
        viewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
            ViewCommand<IGroupCameraListView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.showSnack(message, action)
    }

    override fun showSnack(message: String, action: Action) {

        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.showSnack(message, action)
        viewCommands.afterApply(command)
    }

    /**
     * Resource-id variant of ShowSnackCommand with the same showSnack tag, and the Action is
     * passed to the views as is.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
            ViewCommand<IGroupCameraListView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.showSnack(messageId, action)
    }

    override fun showSnack(messageId: Int, action: Action) {

        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.showSnack(messageId, action)
        viewCommands.afterApply(command)
    }

    /**
     * Skipped, so a URL requested while no view is attached is not opened later.
     */
    inner class OpenUrlCommand(val url: String) :
            ViewCommand<IGroupCameraListView>("openUrl", SkipStrategy::class.java) {

        override fun apply(view: IGroupCameraListView) = view.openUrl(url)
    }

    override fun openUrl(url: String) {

        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for(currentView in views)
            currentView.openUrl(url)
        viewCommands.afterApply(command)
    }
}
