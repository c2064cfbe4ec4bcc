/*
 * Implements ILivePlayerView as a Moxy view state that sits between the presenter and any attached
 * player views. Every method wraps its arguments in a matching inner ViewCommand and hands it to
 * viewCommands.beforeApply. It then returns early when no view is attached, otherwise forwards the
 * same call to each attached view and finally calls viewCommands.afterApply. The strategy class
 * given to each command decides what the queue does in those two hooks: all commands use
 * SkipStrategy except ChangeUiVisibilityCommand, which uses AddToEndSingleStrategy. The command
 * classes' apply methods are what the queue calls to replay a stored command onto a view.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.live

import android.graphics.Bitmap
import androidx.annotation.StringRes
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.common.filemanager.ImageDownloader
import info.zalvirex.app_common.presentation.main.cameras.players.PlayerConst
import info.zalvirex.app_common.presentation.main.cameras.ptz.PtzController
import info.zalvirex.app_domain.billing.ArchiveStatus
import info.zalvirex.app_domain.cameras.Camera
import moxy.MvpDelegate
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

// Moxy locates the view state by the "$$State" suffix, so the name must stay as is
class `ILivePlayerView$$State` : MvpViewState<ILivePlayerView>(), ILivePlayerView {
    /**
     * beforeApply runs ahead of the view check so the strategy sees every call, even one made
     * while no view is attached. SkipStrategy stores nothing there, so setSelfNotify(true) issued
     * with no view attached is simply lost.
     */
    override fun setSelfNotify(enable: Boolean) {
        val command = SetSelfNotifyCommand(enable)
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply, so the queue is only told the command was applied
        // when at least one view actually received it.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the same call; with two views attached, setSelfNotify runs
        // twice with the same enable value.
        views.forEach {
            it.setSelfNotify(enable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * isHD reaches every attached view unchanged; a view attached after this call gets no HD flag
     * from this class until setSivHD is called again.
     */
    override fun setSivHD(isHD: Boolean) {
        val command = SetSivHDCommand(isHD)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setSivHD(isHD)
        }

        viewCommands.afterApply(command)
    }

    /**
     * PiP button visibility goes only to views attached right now, since VisiblePiPButtonCommand
     * is never queued.
     */
    override fun visiblePiPButton(value: Boolean) {
        val command = VisiblePiPButtonCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.visiblePiPButton(value)
        }

        viewCommands.afterApply(command)
    }

    override fun visibleHdButton(value: Boolean) {
        val command = VisibleHdButtonCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.visibleHdButton(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * As with the other button visibility calls, value is passed straight through. No state is
     * kept here to compare against the previous value, so repeated identical calls all reach the
     * view.
     */
    override fun visibleSizeButton(value: Boolean) {
        val command = VisibleSizeButtonCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.visibleSizeButton(value)
        }

        viewCommands.afterApply(command)
    }

    override fun changeHDButtonAccessibility(value: Boolean) {
        // The command object is built even when the call is about to be dropped, because
        // beforeApply needs it before the view check happens.
        val command = ChangeHDButtonAccessibilityCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.changeHDButtonAccessibility(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * No arguments, so the command carries only its tag and strategy; each attached view is asked
     * to run the check once per call.
     */
    override fun checkForNotificationPermission() {
        val command = CheckForNotificationPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.checkForNotificationPermission()
        }

        viewCommands.afterApply(command)
    }

    /**
     * ptzAction may be null and is forwarded as null. It and isInverseButtons travel together in
     * one command, so apply restores both at once.
     */
    override fun setPtzAction(ptzAction: ((PtzController.Action) -> Unit)?, isInverseButtons: Boolean) {
        val command = SetPtzActionCommand(ptzAction, isInverseButtons)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPtzAction(ptzAction, isInverseButtons)
        }

        viewCommands.afterApply(command)
    }

    /**
     * cameraId goes unchanged to each attached view, so with two views attached launchCamSettings
     * is called on both.
     */
    override fun launchCamSettings(cameraId: Long) {
        val command = LaunchCamSettingsCommand(cameraId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.launchCamSettings(cameraId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The camera id and the PTZ flag are captured in the same order the view method takes them.
     */
    override fun showFixingDialog(cameraId: Long, isPtz: Boolean) {
        val command = ShowFixingDialogCommand(cameraId, isPtz)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showFixingDialog(cameraId, isPtz)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Nothing here inspects the ArchiveStatus; branching on it is left to the views that receive
     * it.
     */
    override fun changeArchiveButtonsState(status: ArchiveStatus) {
        val command = ChangeArchiveButtonsStateCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.changeArchiveButtonsState(status)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This String? overload builds ShowBannerArchiveTrialCommand, and a null message is stored and
     * forwarded as null.
     */
    override fun showBannerArchiveTrial(message: String?) {
        val command = ShowBannerArchiveTrialCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBannerArchiveTrial(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The string-resource overload builds ShowBannerArchiveTrial1Command; the numbered class name
     * keeps it apart from the String? variant.
     */
    override fun showBannerArchiveTrial(@StringRes messageId: Int) {
        val command = ShowBannerArchiveTrial1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBannerArchiveTrial(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the one call here under AddToEndSingleStrategy. beforeApply puts this command in the
     * queue and drops any earlier ChangeUiVisibilityCommand, even when no view is attached. After
     * changeUiVisibility(false) then changeUiVisibility(true) with no view attached, a view
     * attaching later is replayed only true.
     */
    override fun changeUiVisibility(visible: Boolean) {
        val command = ChangeUiVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.changeUiVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * From here down the methods come from IPlayerView. They get SkipStrategy commands too, so
     * they also reach only views attached at call time.
     */
    override fun setFullscreenButtonsMode(isFullScreen: Boolean) {
        val command = SetFullscreenButtonsModeCommand(isFullScreen)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setFullscreenButtonsMode(isFullScreen)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A state sent while no view is attached is not kept, so a view attached afterwards gets no
     * changeState from here until the next call.
     */
    override fun changeState(state: PlayerConst.State) {
        val command = ChangeStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.changeState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * PlayerReadyCommand is not queued, so a view attached after this call never learns from the
     * view state that the player was ready.
     */
    override fun playerReady() {
        val command = PlayerReadyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.playerReady()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The access flag comes first and the mute flag second. This order is kept in the command and
     * in the forwarded call, and swapping them would swap their meaning on the view.
     */
    override fun changeStateMute(isAccessSound: Boolean, isMuteSound: Boolean) {
        val command = ChangeStateMuteCommand(isAccessSound, isMuteSound)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.changeStateMute(isAccessSound, isMuteSound)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The same listener instance is handed to every attached view.
     */
    override fun setFullScreenListener(fullScreenListener: () -> Unit) {
        val command = SetFullScreenListenerCommand(fullScreenListener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setFullScreenListener(fullScreenListener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The camera is not remembered here, so a view attached later receives one from this class
     * only through a new setCamera call.
     */
    override fun setCamera(camera: Camera) {
        val command = SetCameraCommand(camera)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setCamera(camera)
        }

        viewCommands.afterApply(command)
    }

    override fun showPreview(show: Boolean) {
        val command = ShowPreviewCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showPreview(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Camera.Status is forwarded as is. Nothing here ties it to the show flag of showPreview, so
     * the two calls are independent.
     */
    override fun setPreviewStatus(status: Camera.Status) {
        val command = SetPreviewStatusCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setPreviewStatus(status)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no view attached, the keep-screen-on request is dropped rather than applied later.
     */
    override fun setKeepScreenOn(value: Boolean) {
        val command = SetKeepScreenOnCommand(value)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setKeepScreenOn(value)
        }

        viewCommands.afterApply(command)
    }

    /**
     * onLandscape and onPortrait are separate parameterless calls, and nothing here keeps them
     * exclusive. The last one called is the last one each view receives.
     */
    override fun onLandscape() {
        val command = OnLandscapeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.onLandscape()
        }

        viewCommands.afterApply(command)
    }

    override fun onPortrait() {
        val command = OnPortraitCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.onPortrait()
        }

        viewCommands.afterApply(command)
    }

    override fun setRealVideoSize(isReal: Boolean) {
        val command = SetRealVideoSizeCommand(isReal)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setRealVideoSize(isReal)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The parameter name width is reused in the command and passed in the same position to the
     * view.
     */
    override fun setSizeVideo(width: Int, height: Int) {
        // setSizeVideo(1920, 1080) becomes SetSizeVideoCommand(width = 1920, height = 1080), and
        // each attached view receives setSizeVideo(1920, 1080). No range check happens, so zero or
        // negative sizes pass through unchanged.
        val command = SetSizeVideoCommand(width, height)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setSizeVideo(width, height)
        }

        viewCommands.afterApply(command)
    }

    /**
     * enable is forwarded without change; the screenshot button state is not stored for later
     * views.
     */
    override fun enableScreenshotBtn(enable: Boolean) {
        val command = EnableScreenshotBtnCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.enableScreenshotBtn(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun showScreenshotMessage(fileName: String, dirName: String, imageDownloader: ImageDownloader) {
        // All three arguments travel together in one command; the ImageDownloader is only handed
        // on to the views, never called here.
        val command = ShowScreenshotMessageCommand(fileName, dirName, imageDownloader)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showScreenshotMessage(fileName, dirName, imageDownloader)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Listeners set through Skip commands are not kept, so a view attached after this call has no
     * listener from here until the presenter sets it again.
     */
    override fun setOnChangeVisibleToolsListener(listener: (isVisible: Boolean) -> Unit) {
        val command = SetOnChangeVisibleToolsListenerCommand(listener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setOnChangeVisibleToolsListener(listener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The screenshot listener follows the same rule: only views attached now receive it.
     */
    override fun setOnTakeScreenshotListener(listener: (bitmap: Bitmap) -> Unit) {
        val command = SetOnTakeScreenshotListenerCommand(listener)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setOnTakeScreenshotListener(listener)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Bitmap is passed to each attached view as the same object.
     */
    override fun saveScreenshot(bitmap: Bitmap) {
        val command = SaveScreenshotCommand(bitmap)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.saveScreenshot(bitmap)
        }

        viewCommands.afterApply(command)
    }

    /**
     * show goes unchanged to each view; a progress state sent while no view is attached is not
     * restored on attach.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload of toast builds Toast1Command, while the String one builds ToastCommand;
     * both carry the toast tag.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.toast(messageId)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSnack(message, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Likewise, the Int overload of showSnack builds ShowSnack1Command; message id and Action are
     * kept together in one command.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSnack(messageId, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * url is passed unchanged to each attached view; nothing here parses or opens it.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * init is routed through the view state like any other call, so with no view attached the
     * parent MvpDelegate is never delivered.
     */
    override fun init(parentDelegate: MvpDelegate<*>) {
        val command = InitCommand(parentDelegate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.init(parentDelegate)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments as vals so apply can call the same view method with
     * identical values. The first ViewCommand argument is the tag and the second is the strategy
     * class.
     */
    inner class InitCommand(
        val parentDelegate: MvpDelegate<*>,
    ) : ViewCommand<ILivePlayerView>("init", SkipStrategy::class.java) {
        /**
         * The command queue calls apply when it replays a stored command onto a view; it adds
         * nothing beyond the forwarded call.
         */
        override fun apply(view: ILivePlayerView) {
            view.init(parentDelegate)
        }
    }

    inner class OpenUrlCommand(
        val url: String,
    ) : ViewCommand<ILivePlayerView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.openUrl(url)
        }
    }

    /**
     * Distinct classes let ShowSnack1Command and ShowSnackCommand share the showSnack tag while
     * remaining different command types.
     */
    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action,
    ) : ViewCommand<ILivePlayerView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action,
    ) : ViewCommand<ILivePlayerView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.showSnack(message, action)
        }
    }

    inner class Toast1Command(
        val messageId: Int,
    ) : ViewCommand<ILivePlayerView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(
        val message: String,
    ) : ViewCommand<ILivePlayerView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean,
    ) : ViewCommand<ILivePlayerView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * Holds the Bitmap only while the command object is reachable; under SkipStrategy that is just
     * the span of the saveScreenshot call.
     */
    inner class SaveScreenshotCommand(
        val bitmap: Bitmap,
    ) : ViewCommand<ILivePlayerView>("saveScreenshot", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.saveScreenshot(bitmap)
        }
    }

    /**
     * The listener type matches the view method exactly, so apply can hand it back without
     * adapting it.
     */
    inner class SetOnTakeScreenshotListenerCommand(
        val listener: (bitmap: Bitmap) -> Unit,
    ) : ViewCommand<ILivePlayerView>("setOnTakeScreenshotListener", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setOnTakeScreenshotListener(listener)
        }
    }

    inner class SetOnChangeVisibleToolsListenerCommand(
        val listener: (isVisible: Boolean) -> Unit,
    ) : ViewCommand<ILivePlayerView>("setOnChangeVisibleToolsListener", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setOnChangeVisibleToolsListener(listener)
        }
    }

    /**
     * Fields follow the view method's parameter order: file name, directory name, then downloader.
     */
    inner class ShowScreenshotMessageCommand(
        val fileName: String,
        val dirName: String,
        val imageDownloader: ImageDownloader,
    ) : ViewCommand<ILivePlayerView>("showScreenshotMessage", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.showScreenshotMessage(fileName, dirName, imageDownloader)
        }
    }

    inner class EnableScreenshotBtnCommand(
        val enable: Boolean,
    ) : ViewCommand<ILivePlayerView>("enableScreenshotBtn", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.enableScreenshotBtn(enable)
        }
    }

    /**
     * width and height are read back in the order they were stored, so apply always restores
     * setSizeVideo(width, height) as called.
     */
    inner class SetSizeVideoCommand(
        val width: Int,
        val height: Int,
    ) : ViewCommand<ILivePlayerView>("setSizeVideo", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setSizeVideo(width, height)
        }
    }

    inner class SetRealVideoSizeCommand(
        val isReal: Boolean,
    ) : ViewCommand<ILivePlayerView>("setRealVideoSize", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setRealVideoSize(isReal)
        }
    }

    /**
     * Parameterless commands are fresh objects per call, carrying only tag and strategy.
     */
    inner class OnPortraitCommand : ViewCommand<ILivePlayerView>("onPortrait", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.onPortrait()
        }
    }

    inner class OnLandscapeCommand : ViewCommand<ILivePlayerView>("onLandscape", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.onLandscape()
        }
    }

    inner class SetKeepScreenOnCommand(
        val value: Boolean,
    ) : ViewCommand<ILivePlayerView>("setKeepScreenOn", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setKeepScreenOn(value)
        }
    }

    inner class SetPreviewStatusCommand(
        val status: Camera.Status,
    ) : ViewCommand<ILivePlayerView>("setPreviewStatus", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setPreviewStatus(status)
        }
    }

    inner class ShowPreviewCommand(
        val show: Boolean,
    ) : ViewCommand<ILivePlayerView>("showPreview", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.showPreview(show)
        }
    }

    /**
     * Holds a reference to the Camera passed in; apply hands that same object back to the view.
     */
    inner class SetCameraCommand(
        val camera: Camera,
    ) : ViewCommand<ILivePlayerView>("setCamera", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setCamera(camera)
        }
    }

    inner class SetFullScreenListenerCommand(
        val fullScreenListener: () -> Unit,
    ) : ViewCommand<ILivePlayerView>("setFullScreenListener", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setFullScreenListener(fullScreenListener)
        }
    }

    /**
     * Both fields are Booleans, so only their order tells them apart when apply calls
     * changeStateMute.
     */
    inner class ChangeStateMuteCommand(
        val isAccessSound: Boolean,
        val isMuteSound: Boolean,
    ) : ViewCommand<ILivePlayerView>("changeStateMute", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.changeStateMute(isAccessSound, isMuteSound)
        }
    }

    inner class PlayerReadyCommand : ViewCommand<ILivePlayerView>("playerReady", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.playerReady()
        }
    }

    /**
     * PlayerConst.State is stored as given; apply does not compare it with any earlier state.
     */
    inner class ChangeStateCommand(
        val state: PlayerConst.State,
    ) : ViewCommand<ILivePlayerView>("changeState", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.changeState(state)
        }
    }

    inner class SetFullscreenButtonsModeCommand(
        val isFullScreen: Boolean,
    ) : ViewCommand<ILivePlayerView>("setFullscreenButtonsMode", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setFullscreenButtonsMode(isFullScreen)
        }
    }

    inner class LaunchCamSettingsCommand(
        val cameraId: Long,
    ) : ViewCommand<ILivePlayerView>("launchCamSettings", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.launchCamSettings(cameraId)
        }
    }

    /**
     * Paired with ShowBannerArchiveTrialCommand; both use the showBannerArchiveTrial tag but hold
     * different argument types.
     */
    inner class ShowBannerArchiveTrial1Command(
        val messageId: Int,
    ) : ViewCommand<ILivePlayerView>("showBannerArchiveTrial", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.showBannerArchiveTrial(messageId)
        }
    }

    /**
     * message stays nullable here, unlike ToastCommand's String message, so a null banner text is
     * replayed as null.
     */
    inner class ShowBannerArchiveTrialCommand(
        val message: String?,
    ) : ViewCommand<ILivePlayerView>("showBannerArchiveTrial", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.showBannerArchiveTrial(message)
        }
    }

    inner class ChangeArchiveButtonsStateCommand(
        val status: ArchiveStatus,
    ) : ViewCommand<ILivePlayerView>("changeArchiveButtonsState", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.changeArchiveButtonsState(status)
        }
    }

    /**
     * cameraId and isPtz are stored together, so apply passes the same pair back to the view.
     */
    inner class ShowFixingDialogCommand(
        val cameraId: Long,
        val isPtz: Boolean,
    ) : ViewCommand<ILivePlayerView>("showFixingDialog", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.showFixingDialog(cameraId, isPtz)
        }
    }

    /**
     * Has no fields; apply only triggers the view's permission check.
     */
    inner class CheckForNotificationPermissionCommand : ViewCommand<ILivePlayerView>("checkForNotificationPermission", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.checkForNotificationPermission()
        }
    }

    inner class SetSelfNotifyCommand(
        val enable: Boolean,
    ) : ViewCommand<ILivePlayerView>("setSelfNotify", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setSelfNotify(enable)
        }
    }

    /**
     * The nullable function type is kept as is, so apply hands the same null or lambda back to the
     * view.
     */
    inner class SetPtzActionCommand(
        val ptzAction: ((PtzController.Action) -> Unit)?,
        val isInverseButtons: Boolean,
    ) : ViewCommand<ILivePlayerView>("setPtzAction", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setPtzAction(ptzAction, isInverseButtons)
        }
    }

    inner class SetSivHDCommand(
        val isHD: Boolean,
    ) : ViewCommand<ILivePlayerView>("setSivHD", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.setSivHD(isHD)
        }
    }

    /**
     * This is the only command class with AddToEndSingleStrategy. That strategy matches earlier
     * entries by command class, so at most one ChangeUiVisibilityCommand sits in the queue at a
     * time.
     */
    inner class ChangeUiVisibilityCommand(
        val visible: Boolean,
    ) : ViewCommand<ILivePlayerView>("changeUiVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.changeUiVisibility(visible)
        }
    }

    /**
     * The three button visibility commands below differ only in which view method apply calls;
     * each stores the Boolean value unchanged.
     */
    inner class VisiblePiPButtonCommand(
        val value: Boolean,
    ) : ViewCommand<ILivePlayerView>("visiblePiPButton", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.visiblePiPButton(value)
        }
    }

    inner class VisibleHdButtonCommand(
        val value: Boolean,
    ) : ViewCommand<ILivePlayerView>("visibleHdButton", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.visibleHdButton(value)
        }
    }

    inner class VisibleSizeButtonCommand(
        val value: Boolean,
    ) : ViewCommand<ILivePlayerView>("visibleSizeButton", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.visibleSizeButton(value)
        }
    }

    /**
     * Kept apart from VisibleHdButtonCommand, so HD visibility and HD accessibility reach the view
     * as separate calls.
     */
    inner class ChangeHDButtonAccessibilityCommand(
        val value: Boolean,
    ) : ViewCommand<ILivePlayerView>("changeHDButtonAccessibility", SkipStrategy::class.java) {
        override fun apply(view: ILivePlayerView) {
            view.changeHDButtonAccessibility(value)
        }
    }
}
