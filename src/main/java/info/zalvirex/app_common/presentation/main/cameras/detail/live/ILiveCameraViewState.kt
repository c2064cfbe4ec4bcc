/*
 * Sits between the live camera presenter and its attached views as a Moxy view state. Each
 * interface call is wrapped in a ViewCommand, handed to the command queue, then forwarded to every
 * attached view. The command's strategy decides what the queue keeps. Every command here uses
 * SkipStrategy except SetCameraCommand, which uses AddToEndSingleStrategy. So SetCameraCommand
 * alone is kept and replayed when a view attaches, while the other calls reach only the views
 * attached at the moment of the call. The inner command classes hold the call's arguments so that
 * apply can repeat the call on a view.
 */
package info.zalvirex.app_common.presentation.main.cameras.detail.live

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.main.cameras.ptz.PtzController
import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.cameras.Camera
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Also implements the methods ILiveCameraView inherits (setCamera, showLoadingProgress, toast,
 * showSnack, openUrl), each with its own command class and the same forwarding steps.
 */
class `ILiveCameraView$$State` : MvpViewState<ILiveCameraView>(), ILiveCameraView {
    /**
     * Every method below follows the same four steps; this one shows them with a command that
     * carries no arguments.
     */
    override fun checkForNotificationPermission() {
        val command: ViewCommand<ILiveCameraView> = CheckForNotificationPermissionCommand()
        // beforeApply lets the command's strategy update the stored queue before any view sees the
        // call; for SkipStrategy nothing is stored.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here and afterApply is never reached, so a
        // skip-strategy call made now is dropped for good.
        if (hasNotView()) return
        // views holds each currently attached view; the call goes to each of them directly rather
        // than through the command's apply.
        for (view in views) {
            view.checkForNotificationPermission()
        }
        // afterApply runs the strategy's step after delivery; SkipStrategy does nothing here
        // either.
        viewCommands.afterApply(command)
    }

    override fun changeArchiveButtonsState(state: ArchiveStatus) {
        val command: ViewCommand<ILiveCameraView> = ChangeArchiveButtonsStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.changeArchiveButtonsState(state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setData is skip-strategy, so a view that attaches after this call never receives the list;
     * only a new call delivers it.
     */
    override fun setData(cameras: List<Camera>) {
        val command: ViewCommand<ILiveCameraView> = SetDataCommand(cameras)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setData(cameras)
        }
        viewCommands.afterApply(command)
    }

    override fun launchArchive(camId: String) {
        val command: ViewCommand<ILiveCameraView> = LaunchArchiveCommand(camId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchArchive(camId)
        }
        viewCommands.afterApply(command)
    }

    override fun launchEvents(camId: String) {
        val command: ViewCommand<ILiveCameraView> = LaunchEventsCommand(camId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchEvents(camId)
        }
        viewCommands.afterApply(command)
    }

    override fun launchCamSettings(camId: Long) {
        val command: ViewCommand<ILiveCameraView> = LaunchCamSettingsCommand(camId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchCamSettings(camId)
        }
        viewCommands.afterApply(command)
    }

    override fun launchPaymentScreen() {
        val command: ViewCommand<ILiveCameraView> = LaunchPaymentScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchPaymentScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The two showBannerArchiveTrial overloads map to separate command classes: this one takes
     * text, which may be null, and ShowBannerArchiveTrial1Command takes a resource id, both under
     * the same tag.
     */
    override fun showBannerArchiveTrial(message: String?) {
        val command: ViewCommand<ILiveCameraView> = ShowBannerArchiveTrialCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showBannerArchiveTrial(message)
        }
        viewCommands.afterApply(command)
    }

    override fun showBannerArchiveTrial(messageId: Int) {
        val command: ViewCommand<ILiveCameraView> = ShowBannerArchiveTrial1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showBannerArchiveTrial(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun launchTariffListScreen() {
        val command: ViewCommand<ILiveCameraView> = LaunchTariffListScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchTariffListScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun enableSelfNotify(enable: Boolean) {
        val command: ViewCommand<ILiveCameraView> = EnableSelfNotifyCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.enableSelfNotify(enable)
        }
        viewCommands.afterApply(command)
    }

    override fun enableCamSettings(enable: Boolean) {
        val command: ViewCommand<ILiveCameraView> = EnableCamSettingsCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.enableCamSettings(enable)
        }
        viewCommands.afterApply(command)
    }

    override fun setOptimizationMode(mode: Boolean) {
        val command: ViewCommand<ILiveCameraView> = SetOptimizationModeCommand(mode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setOptimizationMode(mode)
        }
        viewCommands.afterApply(command)
    }

    override fun setSelfNotify(enable: Boolean) {
        val command: ViewCommand<ILiveCameraView> = SetSelfNotifyCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setSelfNotify(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The callback is forwarded as is and may be null; the command holding it is not stored, so it
     * is not kept once the call returns.
     */
    override fun setPtzAction(ptzAction: ((PtzController.Action) -> Unit)?, isInverseButtons: Boolean) {
        val command: ViewCommand<ILiveCameraView> = SetPtzActionCommand(ptzAction, isInverseButtons)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPtzAction(ptzAction, isInverseButtons)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The only call whose command is queued: AddToEndSingleStrategy in beforeApply drops any
     * earlier setCamera command and appends this one. So even when the method returns early with
     * no view, the camera is replayed to the next view that attaches. For example, setCamera(a)
     * then setCamera(b) with no view leaves one command holding b.
     */
    override fun setCamera(camera: Camera) {
        val command: ViewCommand<ILiveCameraView> = SetCameraCommand(camera)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCamera(camera)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A loading indicator requested while no view is attached is not restored on attach, since
     * this command is skipped.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command: ViewCommand<ILiveCameraView> = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * toast and showSnack each have a String and a resource-id overload, mapped to distinct
     * command classes; the ones ending in 1Command take the Int.
     */
    override fun toast(message: String) {
        val command: ViewCommand<ILiveCameraView> = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(resId: Int) {
        val command: ViewCommand<ILiveCameraView> = Toast1Command(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(resId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command: ViewCommand<ILiveCameraView> = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(resId: Int, action: Action) {
        val command: ViewCommand<ILiveCameraView> = ShowSnack1Command(resId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(resId, action)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command: ViewCommand<ILiveCameraView> = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each inner class records one call's arguments and repeats that call through apply; the first
     * constructor argument is the tag, the second the strategy class.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<ILiveCameraView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ILiveCameraView) {
            view.openUrl(url)
        }
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) : ViewCommand<ILiveCameraView>(
        "showSnack",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<ILiveCameraView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ILiveCameraView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Shares the tag toast with ToastCommand; SkipStrategy stores nothing, so the tag is never
     * used to match stored commands and the two do not interfere.
     */
    inner class Toast1Command(val messageId: Int) : ViewCommand<ILiveCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ILiveCameraView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(val message: String) : ViewCommand<ILiveCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ILiveCameraView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<ILiveCameraView>(
        "showLoadingProgress",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * The only command class here with AddToEndSingleStrategy; its apply is what delivers the
     * stored camera to a newly attached view.
     */
    inner class SetCameraCommand(val camera: Camera) : ViewCommand<ILiveCameraView>(
        "setCamera",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.setCamera(camera)
        }
    }

    /**
     * Function1<PtzController.Action, Unit>? is the same type as the nullable lambda parameter of
     * setPtzAction.
     */
    inner class SetPtzActionCommand(val ptzAction: Function1<PtzController.Action, Unit>?, val isInverseButtons: Boolean) : ViewCommand<ILiveCameraView>(
        "setPtzAction",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.setPtzAction(ptzAction, isInverseButtons)
        }
    }

    inner class SetSelfNotifyCommand(val enable: Boolean) : ViewCommand<ILiveCameraView>(
        "setSelfNotify",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.setSelfNotify(enable)
        }
    }

    inner class SetOptimizationModeCommand(val mode: Boolean) : ViewCommand<ILiveCameraView>(
        "setOptimizationMode",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.setOptimizationMode(mode)
        }
    }

    inner class EnableCamSettingsCommand(val enable: Boolean) : ViewCommand<ILiveCameraView>(
        "enableCamSettings",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.enableCamSettings(enable)
        }
    }

    inner class EnableSelfNotifyCommand(val enable: Boolean) : ViewCommand<ILiveCameraView>(
        "enableSelfNotify",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.enableSelfNotify(enable)
        }
    }

    inner class LaunchTariffListScreenCommand : ViewCommand<ILiveCameraView>(
        "launchTariffListScreen",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.launchTariffListScreen()
        }
    }

    inner class ShowBannerArchiveTrial1Command(val messageId: Int) : ViewCommand<ILiveCameraView>(
        "showBannerArchiveTrial",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.showBannerArchiveTrial(messageId)
        }
    }

    inner class ShowBannerArchiveTrialCommand(val message: String?) :
        ViewCommand<ILiveCameraView>("showBannerArchiveTrial", SkipStrategy::class.java) {
        override fun apply(view: ILiveCameraView) {
            view.showBannerArchiveTrial(message)
        }
    }

    inner class LaunchPaymentScreenCommand : ViewCommand<ILiveCameraView>(
        "launchPaymentScreen",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.launchPaymentScreen()
        }
    }

    /**
     * camId is a Long here, while launchArchive and launchEvents take the id as a String.
     */
    inner class LaunchCamSettingsCommand(val camId: Long) : ViewCommand<ILiveCameraView>(
        "launchCamSettings",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.launchCamSettings(camId)
        }
    }

    inner class LaunchEventsCommand(val camId: String) :
        ViewCommand<ILiveCameraView>("launchEvents", SkipStrategy::class.java) {
        override fun apply(view: ILiveCameraView) {
            view.launchEvents(camId)
        }
    }

    inner class LaunchArchiveCommand(val camId: String) : ViewCommand<ILiveCameraView>(
        "launchArchive",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.launchArchive(camId)
        }
    }

    /**
     * The list is stored as the reference passed in.
     */
    inner class SetDataCommand(val cameras: List<Camera>) : ViewCommand<ILiveCameraView>(
        "setData",
        SkipStrategy::class.java
    ) {
        /**
         * apply is used when stored commands are replayed; SkipStrategy never stores this command,
         * so the loop in setData is its only delivery path.
         */
        override fun apply(view: ILiveCameraView) {
            view.setData(cameras)
        }
    }

    inner class ChangeArchiveButtonsStateCommand(val state: ArchiveStatus) : ViewCommand<ILiveCameraView>(
        "changeArchiveButtonsState",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.changeArchiveButtonsState(state)
        }
    }

    /**
     * A skip command like the rest, so a permission check requested while no view is attached is
     * not repeated when one attaches.
     */
    inner class CheckForNotificationPermissionCommand : ViewCommand<ILiveCameraView>(
        "checkForNotificationPermission",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ILiveCameraView) {
            view.checkForNotificationPermission()
        }
    }
}
