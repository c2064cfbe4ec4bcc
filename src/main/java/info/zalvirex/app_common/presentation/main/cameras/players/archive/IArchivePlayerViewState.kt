/*
 * Passes every IArchivePlayerView call, including the inherited ones, from the presenter to each
 * attached view. Each override wraps its arguments in a matching inner command and hands that
 * command to viewCommands.beforeApply. It then returns early when no view is attached, or else
 * calls the same method on every view and then calls afterApply. Every command uses SkipStrategy,
 * so the queue keeps none of them, and a call made with no view attached is lost rather than
 * replayed on reattach. The inner command classes hold the arguments and can replay them through
 * apply.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

import android.graphics.Bitmap
import info.zalvirex.app_common.domain.models.data.TimeLineDataStream
import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_common.presentation.common.filemanager.ImageDownloader
import info.zalvirex.app_common.presentation.main.cameras.detail.common.ICameraProvider
import info.zalvirex.app_common.presentation.main.cameras.players.PlayerConst
import info.zalvirex.app_domain.cameras.Camera
import java.util.Date
import moxy.MvpDelegate
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Holds no state of its own beyond the views and viewCommands it gets from MvpViewState. A
 * presenter calls it in place of the real view.
 */
class `IArchivePlayerView$$State` : MvpViewState<IArchivePlayerView>(), IArchivePlayerView {
    /**
     * isShow and time always travel together. No check ties them, so time still reaches the view
     * when isShow is false.
     */
    override fun showFrameIsExistSegment(isShow: Boolean, time: Long) {
        val c = ShowFrameIsExistSegmentCommand(isShow, time)
        // beforeApply runs before the view check so the strategy sees the call even with no view
        // attached. Under SkipStrategy it stores nothing.
        viewCommands.beforeApply(c)

        // With no view attached the method returns here and afterApply is never reached. Nothing
        // was queued, so the call is gone for good.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the same arguments. If one view throws, the loop stops, later
        // views miss the call and afterApply is skipped.
        for (v in views) {
            v.showFrameIsExistSegment(isShow, time)
        }
        // Reached only after every attached view has been called without throwing.
        viewCommands.afterApply(c)
    }

    /**
     * position is passed through unchanged. Nothing here clamps it against the duration or the
     * timeline.
     */
    override fun changeSeekPosition(position: Long) {
        val c = ChangeSeekPositionCommand(position)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.changeSeekPosition(position)
        }
        viewCommands.afterApply(c)
    }

    /**
     * Follows the same four steps as showFrameIsExistSegment, as does every override below.
     */
    override fun setVideoTime(time: Long) {
        val c = SetVideoTimeCommand(time)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setVideoTime(time)
        }
        viewCommands.afterApply(c)
    }

    /**
     * selectedDate stays a Long here, with no Date conversion, unlike showDateTimePicker, whose
     * date argument is already a Date.
     */
    override fun setSelectedDate(selectedDate: Long) {
        val c = SetSelectedDateCommand(selectedDate)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setSelectedDate(selectedDate)
        }
        viewCommands.afterApply(c)
    }

    /**
     * currentDuration is a Float, while the seek and time setters take Long. No conversion happens
     * here, so the caller's units reach the view as given.
     */
    override fun setDuration(currentDuration: Float) {
        val c = SetDurationCommand(currentDuration)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setDuration(currentDuration)
        }
        viewCommands.afterApply(c)
    }

    /**
     * No copy of the list is made. The command and every view receive the same reference the
     * caller passed, and an empty list is forwarded as is.
     */
    override fun setTimeLine(timeline: List<TimeLineDataStream>) {
        val c = SetTimeLineCommand(timeline)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setTimeLine(timeline)
        }
        viewCommands.afterApply(c)
    }

    /**
     * Differs from setTimeLine only in the view method it calls. Both take the same list type, and
     * both are dropped when no view is attached.
     */
    override fun drawTimeLine(timeline: List<TimeLineDataStream>) {
        val c = DrawTimeLineCommand(timeline)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.drawTimeLine(timeline)
        }
        viewCommands.afterApply(c)
    }

    /**
     * Motion-detection data uses the same TimeLineDataStream list type as the timeline. This set
     * and draw pair mirrors setTimeLine and drawTimeLine.
     */
    override fun setMoveDetection(timeline: List<TimeLineDataStream>) {
        val c = SetMoveDetectionCommand(timeline)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setMoveDetection(timeline)
        }
        viewCommands.afterApply(c)
    }

    override fun drawMoveDetections(timeline: List<TimeLineDataStream>) {
        val c = DrawMoveDetectionsCommand(timeline)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.drawMoveDetections(timeline)
        }
        viewCommands.afterApply(c)
    }

    /**
     * Because nothing is kept under SkipStrategy, a view that attaches after this call never gets
     * this provider through the state.
     */
    override fun setCameraProvider(cameraProvider: ICameraProvider) {
        val c = SetCameraProviderCommand(cameraProvider)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setCameraProvider(cameraProvider)
        }
        viewCommands.afterApply(c)
    }

    /**
     * needCheckState is forwarded untouched. play and pause are separate commands, and neither
     * removes the other, because nothing is queued to remove.
     */
    override fun play(needCheckState: Boolean) {
        val c = PlayCommand(needCheckState)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.play(needCheckState)
        }
        viewCommands.afterApply(c)
    }

    override fun pause(needCheckState: Boolean) {
        val c = PauseCommand(needCheckState)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.pause(needCheckState)
        }
        viewCommands.afterApply(c)
    }

    /**
     * state is a plain flag sent straight to each view. By contrast, showDownloadArchive below
     * carries no arguments at all.
     */
    override fun changeDownloadingAccess(state: Boolean) {
        val c = ChangeDownloadingAccessCommand(state)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.changeDownloadingAccess(state)
        }
        viewCommands.afterApply(c)
    }

    override fun showDownloadArchive() {
        val c = ShowDownloadArchiveCommand()
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showDownloadArchive()
        }
        viewCommands.afterApply(c)
    }

    /**
     * camId is forwarded as given, with no lookup or check against any camera held here.
     */
    override fun showArchiveRequestedMessage(camId: Long) {
        val c = ShowArchiveRequestedMessageCommand(camId)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showArchiveRequestedMessage(camId)
        }
        viewCommands.afterApply(c)
    }

    /**
     * Every attached view receives the same onPeriodSelected lambda, and the command also captures
     * it. With no view attached, the picker request and its callback are dropped.
     */
    override fun showDateTimePicker(date: Date, onPeriodSelected: (Long) -> Unit) {
        val c = ShowDateTimePickerCommand(date, onPeriodSelected)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showDateTimePicker(date, onPeriodSelected)
        }
        viewCommands.afterApply(c)
    }

    /**
     * From here on, the overrides cover methods the interface inherits. They follow the same
     * create, beforeApply, check, loop, afterApply steps.
     */
    override fun setFullscreenButtonsMode(isFullScreen: Boolean) {
        val c = SetFullscreenButtonsModeCommand(isFullScreen)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setFullscreenButtonsMode(isFullScreen)
        }
        viewCommands.afterApply(c)
    }

    /**
     * The PlayerConst.State value is passed through as is. No state is remembered here, so a later
     * view is not told the current one.
     */
    override fun changeState(state: PlayerConst.State) {
        val c = ChangeStateCommand(state)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.changeState(state)
        }
        viewCommands.afterApply(c)
    }

    /**
     * Takes no arguments, so PlayerReadyCommand carries no fields.
     */
    override fun playerReady() {
        val c = PlayerReadyCommand()
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.playerReady()
        }
        viewCommands.afterApply(c)
    }

    /**
     * Both flags go in one call, in the order isAccessSound then isMuteSound. Swapping them at the
     * call site would not be caught here.
     */
    override fun changeStateMute(isAccessSound: Boolean, isMuteSound: Boolean) {
        val c = ChangeStateMuteCommand(isAccessSound, isMuteSound)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.changeStateMute(isAccessSound, isMuteSound)
        }
        viewCommands.afterApply(c)
    }

    /**
     * The listener lambda is handed to each attached view. A view attached later does not receive
     * it from this class.
     */
    override fun setFullScreenListener(fullScreenListener: () -> Unit) {
        val c = SetFullScreenListenerCommand(fullScreenListener)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setFullScreenListener(fullScreenListener)
        }
        viewCommands.afterApply(c)
    }

    /**
     * The Camera reference is passed without copying to every attached view.
     */
    override fun setCamera(camera: Camera) {
        val c = SetCameraCommand(camera)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setCamera(camera)
        }
        viewCommands.afterApply(c)
    }

    override fun showPreview(show: Boolean) {
        val c = ShowPreviewCommand(show)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showPreview(show)
        }
        viewCommands.afterApply(c)
    }

    /**
     * Camera.Status is forwarded unchanged. It is kept apart from showPreview, so the two can be
     * sent in either order.
     */
    override fun setPreviewStatus(status: Camera.Status) {
        val c = SetPreviewStatusCommand(status)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setPreviewStatus(status)
        }
        viewCommands.afterApply(c)
    }

    override fun setKeepScreenOn(value: Boolean) {
        val c = SetKeepScreenOnCommand(value)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setKeepScreenOn(value)
        }
        viewCommands.afterApply(c)
    }

    /**
     * Orientation arrives as two calls with no arguments. Neither call is remembered, so a view
     * attached after a rotation is not told the orientation here.
     */
    override fun onLandscape() {
        val c = OnLandscapeCommand()
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.onLandscape()
        }
        viewCommands.afterApply(c)
    }

    override fun onPortrait() {
        val c = OnPortraitCommand()
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.onPortrait()
        }
        viewCommands.afterApply(c)
    }

    override fun setRealVideoSize(isReal: Boolean) {
        val c = SetRealVideoSizeCommand(isReal)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setRealVideoSize(isReal)
        }
        viewCommands.afterApply(c)
    }

    /**
     * width and height go to the view in the same order, with no range check. Zero or negative
     * values arrive unchanged.
     */
    override fun setSizeVideo(width: Int, height: Int) {
        val c = SetSizeVideoCommand(width, height)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setSizeVideo(width, height)
        }
        viewCommands.afterApply(c)
    }

    /**
     * enable goes to the view as given. This class does not track whether the button is on or off.
     */
    override fun enableScreenshotBtn(enable: Boolean) {
        val c = EnableScreenshotBtnCommand(enable)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.enableScreenshotBtn(enable)
        }
        viewCommands.afterApply(c)
    }

    /**
     * All three values pass through in order, and each view gets the same imageDownloader object.
     */
    override fun showScreenshotMessage(fileName: String, dirName: String, imageDownloader: ImageDownloader) {
        val c = ShowScreenshotMessageCommand(fileName, dirName, imageDownloader)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showScreenshotMessage(fileName, dirName, imageDownloader)
        }
        viewCommands.afterApply(c)
    }

    override fun setOnChangeVisibleToolsListener(listener: (Boolean) -> Unit) {
        val c = SetOnChangeVisibleToolsListenerCommand(listener)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setOnChangeVisibleToolsListener(listener)
        }
        viewCommands.afterApply(c)
    }

    /**
     * The listener receives a Bitmap from the view side. This method only hands the lambda over.
     */
    override fun setOnTakeScreenshotListener(listener: (Bitmap) -> Unit) {
        val c = SetOnTakeScreenshotListenerCommand(listener)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.setOnTakeScreenshotListener(listener)
        }
        viewCommands.afterApply(c)
    }

    /**
     * The Bitmap reference goes to every attached view, and no copy is made here.
     */
    override fun saveScreenshot(bitmap: Bitmap) {
        val c = SaveScreenshotCommand(bitmap)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.saveScreenshot(bitmap)
        }
        viewCommands.afterApply(c)
    }

    override fun showLoadingProgress(show: Boolean) {
        val c = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showLoadingProgress(show)
        }
        viewCommands.afterApply(c)
    }

    /**
     * For a String argument Kotlin picks this overload. The Int overload below builds
     * Toast1Command instead.
     */
    override fun toast(message: String) {
        val c = ToastCommand(message)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.toast(message)
        }
        viewCommands.afterApply(c)
    }

    override fun toast(messageId: Int) {
        val c = Toast1Command(messageId)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.toast(messageId)
        }
        viewCommands.afterApply(c)
    }

    /**
     * The Action object goes unchanged to each view together with the message text.
     */
    override fun showSnack(message: String, action: Action) {
        val c = ShowSnackCommand(message, action)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showSnack(message, action)
        }
        viewCommands.afterApply(c)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val c = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.showSnack(messageId, action)
        }
        viewCommands.afterApply(c)
    }

    /**
     * url is neither checked nor parsed here before it reaches the views.
     */
    override fun openUrl(url: String) {
        val c = OpenUrlCommand(url)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.openUrl(url)
        }
        viewCommands.afterApply(c)
    }

    /**
     * init is a skipped command too. It reaches only the views attached at the moment of the call.
     */
    override fun init(parentDelegate: MvpDelegate<*>) {
        val c = InitCommand(parentDelegate)
        viewCommands.beforeApply(c)

        if (hasNotView()) {
            return
        }

        for (v in views) {
            v.init(parentDelegate)
        }
        viewCommands.afterApply(c)
    }

    /**
     * Each command stores its call's arguments in vals. The string is the command's tag and
     * SkipStrategy::class.java is its strategy. Being inner, each command also holds a reference
     * to this state object.
     */
    inner class InitCommand(val parentDelegate: MvpDelegate<*>) : ViewCommand<IArchivePlayerView>(
        "init",
        SkipStrategy::class.java
    ) {
        /**
         * The overrides above call the views directly and never call apply. With nothing queued
         * under SkipStrategy, no replay on attach reaches it either.
         */
        override fun apply(v: IArchivePlayerView) {
            v.init(parentDelegate)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<IArchivePlayerView>("openUrl", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.openUrl(url)
        }
    }

    /**
     * Shares the tag showSnack with ShowSnackCommand. SkipStrategy does not use tags to merge or
     * remove commands, so the two overloads never interfere.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) : ViewCommand<IArchivePlayerView>(
        "showSnack",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) : ViewCommand<IArchivePlayerView>(
        "showSnack",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.showSnack(message, action)
        }
    }

    /**
     * Serves the Int overload of toast. The 1 only keeps its name apart from ToastCommand, which
     * shares the tag toast.
     */
    inner class Toast1Command(val messageId: Int) : ViewCommand<IArchivePlayerView>("toast", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.toast(messageId)
        }
    }

    inner class ToastCommand(val message: String) : ViewCommand<IArchivePlayerView>("toast", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IArchivePlayerView>(
        "showLoadingProgress",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.showLoadingProgress(show)
        }
    }

    inner class SaveScreenshotCommand(val bitmap: Bitmap) : ViewCommand<IArchivePlayerView>(
        "saveScreenshot",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.saveScreenshot(bitmap)
        }
    }

    /**
     * Holds the lambda itself, so the command keeps the listener, and whatever the listener
     * captures, alive while the command exists.
     */
    inner class SetOnTakeScreenshotListenerCommand(val listener: (Bitmap) -> Unit) : ViewCommand<IArchivePlayerView>(
        "setOnTakeScreenshotListener",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setOnTakeScreenshotListener(listener)
        }
    }

    inner class SetOnChangeVisibleToolsListenerCommand(val listener: (Boolean) -> Unit) :
        ViewCommand<IArchivePlayerView>("setOnChangeVisibleToolsListener", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.setOnChangeVisibleToolsListener(listener)
        }
    }

    /**
     * The three fields keep the order of the showScreenshotMessage parameters, and apply passes
     * them back in that order.
     */
    inner class ShowScreenshotMessageCommand(
        val fileName: String,
        val dirName: String,
        val imageDownloader: ImageDownloader
    ) : ViewCommand<IArchivePlayerView>("showScreenshotMessage", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.showScreenshotMessage(fileName, dirName, imageDownloader)
        }
    }

    inner class EnableScreenshotBtnCommand(val enable: Boolean) : ViewCommand<IArchivePlayerView>(
        "enableScreenshotBtn",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.enableScreenshotBtn(enable)
        }
    }

    /**
     * The field is named width to match the interface parameter. It holds the first argument.
     */
    inner class SetSizeVideoCommand(val width: Int, val height: Int) : ViewCommand<IArchivePlayerView>(
        "setSizeVideo",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setSizeVideo(width, height)
        }
    }

    inner class SetRealVideoSizeCommand(val isReal: Boolean) : ViewCommand<IArchivePlayerView>(
        "setRealVideoSize",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setRealVideoSize(isReal)
        }
    }

    /**
     * Has no fields because onPortrait takes no arguments. OnLandscapeCommand below is built the
     * same way.
     */
    inner class OnPortraitCommand : ViewCommand<IArchivePlayerView>("onPortrait", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.onPortrait()
        }
    }

    inner class OnLandscapeCommand : ViewCommand<IArchivePlayerView>("onLandscape", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.onLandscape()
        }
    }

    inner class SetKeepScreenOnCommand(val value: Boolean) : ViewCommand<IArchivePlayerView>(
        "setKeepScreenOn",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setKeepScreenOn(value)
        }
    }

    inner class SetPreviewStatusCommand(val status: Camera.Status) : ViewCommand<IArchivePlayerView>(
        "setPreviewStatus",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setPreviewStatus(status)
        }
    }

    inner class ShowPreviewCommand(val show: Boolean) : ViewCommand<IArchivePlayerView>(
        "showPreview",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.showPreview(show)
        }
    }

    inner class SetCameraCommand(val camera: Camera) : ViewCommand<IArchivePlayerView>(
        "setCamera",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setCamera(camera)
        }
    }

    inner class SetFullScreenListenerCommand(val fullScreenListener: () -> Unit) : ViewCommand<IArchivePlayerView>(
        "setFullScreenListener",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setFullScreenListener(fullScreenListener)
        }
    }

    /**
     * Holds both mute flags so that apply can replay them in one call, in their original order.
     */
    inner class ChangeStateMuteCommand(
        val isAccessSound: Boolean,
        val isMuteSound: Boolean
    ) : ViewCommand<IArchivePlayerView>("changeStateMute", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.changeStateMute(isAccessSound, isMuteSound)
        }
    }

    inner class PlayerReadyCommand : ViewCommand<IArchivePlayerView>("playerReady", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.playerReady()
        }
    }

    inner class ChangeStateCommand(val state: PlayerConst.State) : ViewCommand<IArchivePlayerView>(
        "changeState",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.changeState(state)
        }
    }

    inner class SetFullscreenButtonsModeCommand(val isFullScreen: Boolean) : ViewCommand<IArchivePlayerView>(
        "setFullscreenButtonsMode",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setFullscreenButtonsMode(isFullScreen)
        }
    }

    /**
     * The Date is a mutable java.util.Date, and it is stored without copying. A change the caller
     * makes after the call would show up if apply were run.
     */
    inner class ShowDateTimePickerCommand(
        val date: Date,
        val onPeriodSelected: (Long) -> Unit
    ) : ViewCommand<IArchivePlayerView>("showDateTimePicker", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.showDateTimePicker(date, onPeriodSelected)
        }
    }

    inner class ShowArchiveRequestedMessageCommand(val camId: Long) : ViewCommand<IArchivePlayerView>(
        "showArchiveRequestedMessage",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.showArchiveRequestedMessage(camId)
        }
    }

    inner class ShowDownloadArchiveCommand : ViewCommand<IArchivePlayerView>(
        "showDownloadArchive",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.showDownloadArchive()
        }
    }

    inner class ChangeDownloadingAccessCommand(val state: Boolean) : ViewCommand<IArchivePlayerView>(
        "changeDownloadingAccess", SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.changeDownloadingAccess(state)
        }
    }

    /**
     * PauseCommand and PlayCommand each keep only needCheckState. Their separate tags have no
     * effect under SkipStrategy.
     */
    inner class PauseCommand(val needCheckState: Boolean) : ViewCommand<IArchivePlayerView>(
        "pause",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.pause(needCheckState)
        }
    }

    inner class PlayCommand(val needCheckState: Boolean) : ViewCommand<IArchivePlayerView>(
        "play",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.play(needCheckState)
        }
    }

    /**
     * Keeps the ICameraProvider reference for the command's lifetime. apply hands that same object
     * to the view.
     */
    inner class SetCameraProviderCommand(val cameraProvider: ICameraProvider) : ViewCommand<IArchivePlayerView>(
        "setCameraProvider",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setCameraProvider(cameraProvider)
        }
    }

    /**
     * drawMoveDetections and setMoveDetection commands share one field type and differ only in tag
     * and target method.
     */
    inner class DrawMoveDetectionsCommand(val timeline: List<TimeLineDataStream>) : ViewCommand<IArchivePlayerView>(
        "drawMoveDetections",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.drawMoveDetections(timeline)
        }
    }

    inner class SetMoveDetectionCommand(val timeline: List<TimeLineDataStream>) : ViewCommand<IArchivePlayerView>(
        "setMoveDetection",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setMoveDetection(timeline)
        }
    }

    inner class DrawTimeLineCommand(val timeline: List<TimeLineDataStream>) : ViewCommand<IArchivePlayerView>(
        "drawTimeLine",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.drawTimeLine(timeline)
        }
    }

    /**
     * Holds the caller's list reference. apply passes that same list, which may be empty, straight
     * to the view.
     */
    inner class SetTimeLineCommand(val timeline: List<TimeLineDataStream>) : ViewCommand<IArchivePlayerView>(
        "setTimeLine",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setTimeLine(timeline)
        }
    }

    /**
     * Keeps currentDuration as a Float, the only non-integer number among these commands.
     */
    inner class SetDurationCommand(val currentDuration: Float) : ViewCommand<IArchivePlayerView>(
        "setDuration",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setDuration(currentDuration)
        }
    }

    inner class SetSelectedDateCommand(val selectedDate: Long) : ViewCommand<IArchivePlayerView>(
        "setSelectedDate",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setSelectedDate(selectedDate)
        }
    }

    inner class SetVideoTimeCommand(val time: Long) : ViewCommand<IArchivePlayerView>(
        "setVideoTime",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.setVideoTime(time)
        }
    }

    /**
     * position is stored as given. apply replays it with no bounds check.
     */
    inner class ChangeSeekPositionCommand(val position: Long) : ViewCommand<IArchivePlayerView>(
        "changeSeekPosition",
        SkipStrategy::class.java
    ) {
        override fun apply(v: IArchivePlayerView) {
            v.changeSeekPosition(position)
        }
    }

    /**
     * Both fields are replayed together by apply. time is passed even when isShow is false.
     */
    inner class ShowFrameIsExistSegmentCommand(
        val isShow: Boolean,
        val time: Long
    ) : ViewCommand<IArchivePlayerView>("showFrameIsExistSegment", SkipStrategy::class.java) {
        override fun apply(v: IArchivePlayerView) {
            v.showFrameIsExistSegment(isShow, time)
        }
    }
}
