/*
 * Records each call a presenter makes on the groups view and forwards it to every attached view.
 * Each method wraps its arguments in a command, lets that command's strategy update the saved
 * queue, returns early when no view is attached, and otherwise calls the same method on each view
 * before letting the strategy finish. Skip-strategy commands are never saved, while list commands
 * are kept so that a view attaching later is brought up to date.
 */
package info.zalvirex.app_common.presentation.groups

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.group.Group
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy finds the view state by the "$$State" suffix on the view interface name
class `IGroupsView$$State`: MvpViewState<IGroupsView>(), IGroupsView {

    /**
     * The methods below share one pattern: beforeApply runs before the attached-view check, so the
     * strategy updates the queue even when nothing is shown. For skip commands, this means a call
     * made while detached is simply lost.
     */
    override fun showContextFragment(group: Group) {
        val command = ShowContextFragmentCommand(group)
        viewCommands.beforeApply(command)
        // With no view attached, only the queue change survives; afterApply is not reached.
        if (hasNotView()) return

        for (view in views) view.showContextFragment(group)
        // Runs after delivery so the strategy can adjust the queue once every view has been
        // called.
        viewCommands.afterApply(command)
    }

    /**
     * Holds the argument so the call can be re-issued through apply; the string is the command's
     * tag and the class is the strategy that decides whether it is kept.
     */
    inner class ShowContextFragmentCommand(val group: Group)
        : ViewCommand<IGroupsView>("showContextFragment", SkipStrategy::class.java) {
        /**
         * Calls the view directly, without the strategy or the attached-view check.
         */
        override fun apply(view: IGroupsView)
            = view.showContextFragment(group)
    }

    override fun showAddGroupDialog() {
        val command = ShowAddGroupDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showAddGroupDialog()
        viewCommands.afterApply(command)
    }

    inner class ShowAddGroupDialogCommand
        : ViewCommand<IGroupsView>("showAddGroupDialog", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView)
                = view.showAddGroupDialog()
    }

    /**
     * Skip strategy, like the other dialogs: a dialog request made while detached is not shown on
     * reattach.
     */
    override fun showRenameGroupDialog(group: Group) {
        val command = ShowRenameGroupDialogCommand(group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showRenameGroupDialog(group)
        viewCommands.afterApply(command)
    }

    inner class ShowRenameGroupDialogCommand(val group: Group)
        : ViewCommand<IGroupsView>("showRenameGroupDialog", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView)
            = view.showRenameGroupDialog(group)
    }

    override fun showRemoveGroupDialog(group: Group) {
        val command = ShowRemoveGroupDialogCommand(group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showRemoveGroupDialog(group)
        viewCommands.afterApply(command)
    }

    inner class ShowRemoveGroupDialogCommand(val group: Group)
        : ViewCommand<IGroupsView>("showRemoveGroupDialog", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView)
            = view.showRemoveGroupDialog(group)
    }

    /**
     * Navigation to the camera list happens only for views attached at the time of the call.
     */
    override fun launchCameraList(group: Group) {
        val command = LaunchCameraListCommand(group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.launchCameraList(group)
        viewCommands.afterApply(command)
    }

    inner class LaunchCameraListCommand(val group: Group)
        : ViewCommand<IGroupsView>("launchCameraList", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView)
            = view.launchCameraList(group)
    }

    /**
     * The nullable name is passed unchanged to each view and stored in the command.
     */
    override fun showGroupSuccessRemovedToast(groupName: String?) {
        val command = ShowGroupSuccessRemovedToastCommand(groupName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showGroupSuccessRemovedToast(groupName)
        viewCommands.afterApply(command)
    }

    inner class ShowGroupSuccessRemovedToastCommand(val groupName: String?)
        : ViewCommand<IGroupsView>("showGroupSuccessRemovedToast", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView)
            = view.showGroupSuccessRemovedToast(groupName)
    }

    /**
     * Skip strategy: a filter reset issued while detached does not reach a view that attaches
     * afterwards.
     */
    override fun clearFilter() {
        val command = ClearFilterCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.clearFilter()
        viewCommands.afterApply(command)
    }

    inner class ClearFilterCommand
        : ViewCommand<IGroupsView>("clearFilter", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView)
            = view.clearFilter()
    }

    /**
     * Add-to-end-single strategy: before appending, any earlier queued command of the same class
     * is removed, so after setData(A) then setData(B) only setData(B) is replayed.
     */
    override fun setData(dataSet: List<Group>) {
        val command = SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.setData(dataSet)
        viewCommands.afterApply(command)
    }

    /**
     * Removal is by command class, so a new setData leaves a queued clearData or add2End command
     * in place.
     */
    inner class SetDataCommand(val dataSet: List<Group>)
        : ViewCommand<IGroupsView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGroupsView)
            = view.setData(dataSet)
    }

    override fun add2End(dataSet: List<Group>) {
        val command = Add2EndCommand(dataSet)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.add2End(dataSet)
        viewCommands.afterApply(command)
    }

    /**
     * Uses add-to-end, so every appended page is replayed on reattach in the order it was
     * appended.
     */
    inner class Add2EndCommand(val dataSet: List<Group>)
        : ViewCommand<IGroupsView>("add2End", AddToEndStrategy::class.java) {
        override fun apply(view: IGroupsView)
            = view.add2End(dataSet)
    }

    /**
     * Its own command class keeps one clearData in the queue alongside setData; for setData(A),
     * clearData(), setData(B), the queue becomes clearData then setData(B), replayed in that
     * order.
     */
    override fun clearData() {
        val command = ClearDataCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.clearData()
        viewCommands.afterApply(command)
    }

    inner class ClearDataCommand
        : ViewCommand<IGroupsView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGroupsView)
            = view.clearData()
    }

    /**
     * Only one update command is queued, whatever the item: updating item X and then item Y leaves
     * just the update for Y to replay.
     */
    override fun updateItemView(item: Group) {
        val command = UpdateItemViewCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.updateItemView(item)
        viewCommands.afterApply(command)
    }

    inner class UpdateItemViewCommand(val item: Group)
        : ViewCommand<IGroupsView>("updateItemView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: IGroupsView)
            = view.updateItemView(item)
    }

    /**
     * Skip strategy, so a view attaching later does not learn whether loading was shown; only
     * views attached at the time of the call see it.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showLoadingProgress(show)
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(val show: Boolean)
        : ViewCommand<IGroupsView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView) {
            view.showLoadingProgress(show)
        }
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.toast(message)
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val message: String)
        : ViewCommand<IGroupsView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView) {
            view.toast(message)
        }
    }

    /**
     * Overload taking a resource id; its command class is separate from the text toast command,
     * though both carry the tag toast.
     */
    override fun toast(messageRes: Int) {
        val command = Toast1Command(messageRes)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.toast(messageRes)
        viewCommands.afterApply(command)
    }

    /**
     * Replays the stored messageId through the view's resource-id toast overload.
     */
    inner class Toast1Command(val messageId: Int)
        : ViewCommand<IGroupsView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView) {
            view.toast(messageId)
        }
    }

    /**
     * The command holds the action object as given, and it is handed to each attached view.
     */
    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showSnack(message, action)
        viewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(val message: String, val action: Action)
        : ViewCommand<IGroupsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView) {
            view.showSnack(message, action)
        }
    }

    override fun showSnack(messageRes: Int, action: Action) {
        val command = ShowSnack1Command(messageRes, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.showSnack(messageRes, action)
        viewCommands.afterApply(command)
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action)
        : ViewCommand<IGroupsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView) {
            view.showSnack(messageId, action)
        }
    }

    /**
     * Skip strategy: a URL requested while no view is attached is dropped rather than opened
     * later.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) view.openUrl(url)
        viewCommands.afterApply(command)
    }

    inner class OpenUrlCommand(val url: String)
        : ViewCommand<IGroupsView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IGroupsView) {
            view.openUrl(url)
        }
    }
}
