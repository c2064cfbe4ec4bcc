/*
 * Records every ICameraListView call and forwards it to the attached views using Moxy's view-state
 * scheme. Each override wraps its arguments in a command and lets viewCommands apply that
 * command's strategy in beforeApply. It then calls the same method on every attached view and runs
 * afterApply. Commands with SkipStrategy are never stored, so they are lost when no view is
 * attached. Commands with AddToEndSingleStrategy are queued, and their apply methods replay them
 * when a view attaches. Methods inherited from the two parent interfaces get their strategy here,
 * through their command classes.
 */
package info.zalvirex.app_common.presentation.main.cameras.list

import info.zalvirex.app_common.domain.models.data.CameraItem
import info.zalvirex.app_common.presentation.common.CallSupportView
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.feedback.Order
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Extends MvpViewState to get the command queue and the set of attached views. Implements
 * ICameraListView so a presenter can call it exactly as it would call a view.
 */
class `ICameraListView$$State` : MvpViewState<ICameraListView>(), ICameraListView {
    /**
     * Every override follows this shape: build the command, run beforeApply, and deliver to views
     * only if at least one is attached.
     */
    override fun moveCamera(camPos: Int, targetPos: Int) {
        val command =
            MoveCameraCommand(camPos, targetPos)
        // Runs first, even when no view is attached, because for stored strategies this is where
        // the command enters the queue that a later-attached view replays.
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached. In that case nothing is delivered and
        // afterApply is skipped.
        if (!hasNotView()) {
            for (view in views) {
                view.moveCamera(camPos, targetPos)
            }
            // Runs once after all views have received the call, not once per view.
            viewCommands.afterApply(command)
        }
    }

    /**
     * The order and the choice travel in one command, so a replay always uses the pair from the
     * latest call. For example, retrySendOrder(orderA, WANT) then retrySendOrder(orderB, HAS)
     * while detached replays only orderB with HAS.
     */
    override fun retrySendOrder(order: Order, choice: ICameraListView.CameraChoice) {
        val command = RetrySendOrderCommand(
            order,
            choice
        )
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.retrySendOrder(
                    order,
                    choice
                )
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showSuccessfulOrderAlert(choice: ICameraListView.CameraChoice) {
        val command = ShowSuccessfulOrderAlertCommand(
            choice
        )
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showSuccessfulOrderAlert(choice)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The callback is passed straight to the view. Its command is skipped, so a logout dialog
     * requested while no view is attached never appears.
     */
    override fun showLogoutDialog(onAgreeClicked: () -> Unit) {
        val command =
            ShowLogoutDialogCommand(onAgreeClicked)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showLogoutDialog(onAgreeClicked)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun launchWebLink(url: String) {
        val command =
            LaunchWebLinkCommand(url)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.launchWebLink(url)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun launchAddCameraScreen() {
        val command =
            LaunchAddCameraScreenCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.launchAddCameraScreen()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun launchAuthScreen() {
        val command =
            LaunchAuthScreenCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.launchAuthScreen()
            }
            viewCommands.afterApply(command)
        }
    }

    override fun requestReviewFlow() {
        val command =
            RequestReviewFlowCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.requestReviewFlow()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This call is skipped, so a view that attaches later does not learn whether items may be
     * moved until this is called again.
     */
    override fun changeMoveAvailability(canMoveItems: Boolean) {
        val command = ChangeMoveAvailabilityCommand(
            canMoveItems
        )
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.changeMoveAvailability(canMoveItems)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun launchCameraLive(cameraId: String) {
        val command = LaunchCameraLiveCommand(
            cameraId
        )
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.launchCameraLive(cameraId)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This call is stored. A second setData while detached replaces the first, so the view
     * receives only the newest list on attach.
     */
    override fun setData(dataSet: List<CameraItem>) {
        val command =
            SetDataCommand(dataSet)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setData(dataSet)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This call is stored under the same single-slot rule as setData, but in its own slot. Of
     * several appends made while detached, only the last chunk is replayed.
     */
    override fun add2End(dataSet: List<CameraItem>) {
        val command =
            Add2EndCommand(dataSet)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.add2End(dataSet)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Clear and set are different command classes, so both stay queued and replay in arrival
     * order. setData(A) then clearData() replays set A, then clear, which leaves the list empty.
     * setData(A), clearData(), setData(B) drops the first set and replays clear, then set B.
     */
    override fun clearData() {
        val command =
            ClearDataCommand()
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.clearData()
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Only one pending item update is kept. Updating camera X and then camera Y while detached
     * replays only Y.
     */
    override fun updateItemView(item: CameraItem) {
        val command =
            UpdateItemViewCommand(item)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.updateItemView(item)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This call is skipped, so a view that attaches during loading is not told that loading is in
     * progress.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command =
            ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showLoadingProgress(show)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This String overload and the Int overload below share the tag "toast" but use separate
     * command classes. Both are skipped, so a message sent while detached is dropped.
     */
    override fun toast(message: String) {
        val command =
            ToastCommand(message)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.toast(message)
            }
            viewCommands.afterApply(command)
        }
    }

    override fun toast(messageId: Int) {
        val command =
            Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.toast(messageId)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * The message and its Action are delivered together. Like toast, both overloads are skipped,
     * so nothing shows when no view is attached.
     */
    override fun showSnack(message: String, action: Action) {
        val command =
            ShowSnackCommand(
                message,
                action
            )
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showSnack(
                    message,
                    action
                )
            }
            viewCommands.afterApply(command)
        }
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command =
            ShowSnack1Command(
                messageId,
                action
            )
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.showSnack(
                    messageId,
                    action
                )
            }
            viewCommands.afterApply(command)
        }
    }

    override fun openUrl(url: String) {
        val command =
            OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.openUrl(url)
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * This call is stored in a single slot whatever the type. setSupportData(T1, a) then
     * setSupportData(T2, b) while detached replays only T2 with b.
     */
    override fun setSupportData(type: CallSupportView.Type, data: String) {
        val command = SetSupportDataCommand(
            type,
            data
        )
        viewCommands.beforeApply(command)
        if (!hasNotView()) {
            for (view in views) {
                view.setSupportData(
                    type,
                    data
                )
            }
            viewCommands.afterApply(command)
        }
    }

    /**
     * Each command class holds the call's arguments. The constructor takes a tag and the strategy
     * class that beforeApply consults. apply repeats the call on a view, which is how stored
     * commands reach a view that attaches later.
     */
    inner class SetSupportDataCommand(
        val type: CallSupportView.Type,
        val data: String
    ) : ViewCommand<ICameraListView>("setSupportData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.setSupportData(
                type,
                data
            )
        }
    }

    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<ICameraListView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.openUrl(url)
        }
    }

    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action
    ) : ViewCommand<ICameraListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.showSnack(
                messageId,
                action
            )
        }
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action
    ) : ViewCommand<ICameraListView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.showSnack(
                message,
                action
            )
        }
    }

    /**
     * The suffix 1 separates the Int overload's command from ToastCommand. The tag is the same,
     * but the class, which is what the strategies compare, is not.
     */
    inner class Toast1Command(
        val messageId: Int
    ) : ViewCommand<ICameraListView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(
        val message: String
    ) : ViewCommand<ICameraListView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<ICameraListView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.showLoadingProgress(show)
        }
    }

    inner class UpdateItemViewCommand(
        val item: CameraItem
    ) : ViewCommand<ICameraListView>("updateItemView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.updateItemView(item)
        }
    }

    /**
     * This command has no fields, so every instance is alike. A new one moves the clear to the end
     * of the queue instead of adding a second clear.
     */
    inner class ClearDataCommand :
        ViewCommand<ICameraListView>("clearData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.clearData()
        }
    }

    inner class Add2EndCommand(
        val dataSet: List<CameraItem>
    ) : ViewCommand<ICameraListView>("add2End", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.add2End(dataSet)
        }
    }

    inner class SetDataCommand(
        val dataSet: List<CameraItem>
    ) : ViewCommand<ICameraListView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.setData(dataSet)
        }
    }

    inner class LaunchCameraLiveCommand(
        val cameraId: String
    ) : ViewCommand<ICameraListView>("launchCameraLive", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.launchCameraLive(cameraId)
        }
    }

    inner class ChangeMoveAvailabilityCommand(
        val canMoveItems: Boolean
    ) : ViewCommand<ICameraListView>("changeMoveAvailability", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.changeMoveAvailability(canMoveItems)
        }
    }

    /**
     * This command has no arguments and is skipped, so a review request made while detached is
     * lost.
     */
    inner class RequestReviewFlowCommand :
        ViewCommand<ICameraListView>("requestReviewFlow", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.requestReviewFlow()
        }
    }

    inner class LaunchAuthScreenCommand :
        ViewCommand<ICameraListView>("launchAuthScreen", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.launchAuthScreen()
        }
    }

    inner class LaunchAddCameraScreenCommand :
        ViewCommand<ICameraListView>("launchAddCameraScreen", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.launchAddCameraScreen()
        }
    }

    inner class LaunchWebLinkCommand(
        val url: String
    ) : ViewCommand<ICameraListView>("launchWebLink", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.launchWebLink(url)
        }
    }

    inner class ShowLogoutDialogCommand(
        val onAgreeClicked: () -> Unit
    ) : ViewCommand<ICameraListView>("showLogoutDialog", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.showLogoutDialog(onAgreeClicked)
        }
    }

    inner class ShowSuccessfulOrderAlertCommand(
        val choice: ICameraListView.CameraChoice
    ) : ViewCommand<ICameraListView>("showSuccessfulOrderAlert", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.showSuccessfulOrderAlert(choice)
        }
    }

    /**
     * This is the only command for a method declared directly in ICameraListView that is stored
     * rather than skipped, matching the annotation on that method.
     */
    inner class RetrySendOrderCommand(
        val order: Order,
        val choice: ICameraListView.CameraChoice
    ) : ViewCommand<ICameraListView>("retrySendOrder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.retrySendOrder(
                order,
                choice
            )
        }
    }

    /**
     * This command is skipped, so a move is never replayed against a list that a stored setData
     * has rebuilt.
     */
    inner class MoveCameraCommand(
        val camPos: Int,
        val targetPos: Int
    ) : ViewCommand<ICameraListView>("moveCamera", SkipStrategy::class.java) {
        override fun apply(view: ICameraListView) {
            view.moveCamera(camPos, targetPos)
        }
    }
}
