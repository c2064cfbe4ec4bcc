/*
 * Sits between a presenter and the main screen's views as a Moxy view state that implements
 * IMainView, so the presenter calls it instead of a view. Each override wraps its arguments in a
 * matching inner ViewCommand and passes it to the command queue through beforeApply. It then stops
 * if no view is attached, forwards the same call to every attached view, and hands the command to
 * afterApply. Every command is built with SkipStrategy, which in Moxy stores nothing, so a call
 * made while no view is attached is dropped and never replayed.
 */
package info.zalvirex.app_common.presentation.main

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.group.Group
import java.io.File
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Covers IMainView's own methods and the inherited IView ones: loading progress, both toast and
 * both snack overloads, and URL opening. All of them follow the same four steps. A method added to
 * IMainView must get an override here or this class stops compiling, and by the same pattern it
 * also needs a command class below.
 */
class `IMainView$$State` : MvpViewState<IMainView>(), IMainView {
    override fun checkForNotificationPermission() {
        val command = CheckForNotificationPermissionCommand()
        // beforeApply runs ahead of the attached-view check so the strategy sees the command even
        // when no view is present. SkipStrategy stores nothing here, but a different strategy in
        // the command could queue it for later views.
        viewCommands.beforeApply(command)
        // hasNotView is true when no view is attached; returning here skips both delivery and
        // afterApply, so the command is simply lost.
        if (hasNotView()) return

        // Every attached view gets the call with the same arguments; with two views attached, both
        // run the check.
        views.forEach { view: IMainView ->
            view.checkForNotificationPermission()
        }

        // afterApply lets the strategy act once delivery is done; SkipStrategy does nothing here,
        // so no trace of the call remains.
        viewCommands.afterApply(command)
    }

    override fun checkForInAppUpdate() {
        val command = CheckForInAppUpdateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.checkForInAppUpdate()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike launchCameraArchive, the timestamp here cannot be null, so the caller must always
     * supply one; the pair is captured unchanged in OpenCameraCommand.
     */
    override fun openCamera(cameraId: String, timestamp: Long) {
        val command = OpenCameraCommand(cameraId, timestamp)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.openCamera(cameraId, timestamp)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The override does not restate the interface default. Kotlin carries timestamp = null over
     * from IMainView, so launchCameraArchive(id) on this object records and forwards a null
     * timestamp.
     */
    override fun launchCameraArchive(cameraId: String, timestamp: Long?) {
        val command = LaunchCameraArchiveCommand(cameraId, timestamp)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchCameraArchive(cameraId, timestamp)
        }

        viewCommands.afterApply(command)
    }

    override fun launchCameraLive(camId: String) {
        val command = LaunchCameraLiveCommand(camId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchCameraLive(camId)
        }

        viewCommands.afterApply(command)
    }

    override fun launchAuthScreen() {
        val command = LaunchAuthScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchAuthScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun launchAddCameraScreen() {
        val command = LaunchAddCameraScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchAddCameraScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the Group reference it was given, so every attached view receives that
     * same object rather than a snapshot.
     */
    override fun launchGroupCameraListScreen(group: Group) {
        val command = LaunchGroupCameraListScreenCommand(group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchGroupCameraListScreen(group)
        }

        viewCommands.afterApply(command)
    }

    override fun launchGroupCamsEditMode(group: Group) {
        val command = LaunchGroupCamsEditModeCommand(group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchGroupCamsEditMode(group)
        }

        viewCommands.afterApply(command)
    }

    override fun launchGroupSharingEditMode(group: Group) {
        val command = LaunchGroupSharingEditModeCommand(group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchGroupSharingEditMode(group)
        }

        viewCommands.afterApply(command)
    }

    override fun launchBillingCamerasScreen() {
        val command = LaunchBillingCamerasScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchBillingCamerasScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun launchPaymentCheckListScreen() {
        val command = LaunchPaymentCheckListScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchPaymentCheckListScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun launchPaymentCardListScreen() {
        val command = LaunchPaymentCardListScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchPaymentCardListScreen()
        }

        viewCommands.afterApply(command)
    }

    override fun launchRequestBillScreen() {
        val command = LaunchRequestBillScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchRequestBillScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A null camId travels unchanged to the views; calling with no argument uses the interface
     * default of null.
     */
    override fun launchCamSettingsScreen(camId: Long?) {
        val command = LaunchCamSettingsScreenCommand(camId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchCamSettingsScreen(camId)
        }

        viewCommands.afterApply(command)
    }

    override fun launchSharedCamScreen() {
        val command = LaunchSharedCamScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchSharedCamScreen()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With no argument, the interface default applies, so launchRecordsScreen() stores and
     * forwards cameraId 0.
     */
    override fun launchRecordsScreen(cameraId: Long) {
        val command = LaunchRecordsScreenCommand(cameraId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchRecordsScreen(cameraId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * logDump may be null and is passed on as is; nothing here checks it before the views receive
     * it.
     */
    override fun launchBugReportScreen(logDump: File?) {
        val command = LaunchBugReportScreenCommand(logDump)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchBugReportScreen(logDump)
        }

        viewCommands.afterApply(command)
    }

    override fun launchProfile() {
        val command = LaunchProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.launchProfile()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Comes from IView. Calls with show = true and then false reach attached views in call order,
     * but neither is kept, so a view attached in between never sees the progress state.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Toast has two overloads, one with text and one with a message id. Each gets its own command
     * class, ToastCommand and Toast1Command, because they carry different argument types.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.toast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.toast(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The same Action instance is handed to each attached view. As with the text/id pair for
     * toast, ShowSnack1Command covers the Int overload.
     */
    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.showSnack(message, action)
        }

        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.showSnack(messageId, action)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opening the URL is left to each attached view; with two views attached, both receive the
     * same url string.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: IMainView ->
            view.openUrl(url)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command's apply repeats the original call on one view, using the arguments captured at
     * construction. The queue calls apply only for commands its strategy stored, which
     * SkipStrategy never does.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IMainView>("openUrl", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.openUrl(url)
        }

    }

    /**
     * Shares the tag "showSnack" with ShowSnackCommand. Tags matter only to strategies that group
     * commands by tag, so under SkipStrategy the overlap has no effect.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IMainView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.showSnack(messageId, action)
        }

    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IMainView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.showSnack(message, action)
        }

    }

    /**
     * Int overload of toast; it has the same tag as ToastCommand and differs only by its class and
     * argument.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IMainView>("toast", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.toast(messageId)
        }

    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IMainView>("toast", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.toast(message)
        }

    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IMainView>("showLoadingProgress", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.showLoadingProgress(show)
        }

    }

    /**
     * Parameterless commands carry no data, yet a fresh instance is still built on every call.
     */
    inner class LaunchProfileCommand() :
        ViewCommand<IMainView>("launchProfile", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchProfile()
        }

    }

    /**
     * Holds a nullable File, so apply may pass null to the view.
     */
    inner class LaunchBugReportScreenCommand(val logDump: File?) :
        ViewCommand<IMainView>("launchBugReportScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchBugReportScreen(logDump)
        }

    }

    /**
     * cameraId is stored as given, including the default 0.
     */
    inner class LaunchRecordsScreenCommand(val cameraId: Long) :
        ViewCommand<IMainView>("launchRecordsScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchRecordsScreen(cameraId)
        }

    }

    inner class LaunchSharedCamScreenCommand() :
        ViewCommand<IMainView>("launchSharedCamScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchSharedCamScreen()
        }

    }

    /**
     * camId stays nullable through capture and replay.
     */
    inner class LaunchCamSettingsScreenCommand(val camId: Long?) :
        ViewCommand<IMainView>("launchCamSettingsScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchCamSettingsScreen(camId)
        }

    }

    inner class LaunchRequestBillScreenCommand() :
        ViewCommand<IMainView>("launchRequestBillScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchRequestBillScreen()
        }

    }

    inner class LaunchPaymentCardListScreenCommand() :
        ViewCommand<IMainView>("launchPaymentCardListScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchPaymentCardListScreen()
        }

    }

    inner class LaunchPaymentCheckListScreenCommand() :
        ViewCommand<IMainView>("launchPaymentCheckListScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchPaymentCheckListScreen()
        }

    }

    inner class LaunchBillingCamerasScreenCommand() :
        ViewCommand<IMainView>("launchBillingCamerasScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchBillingCamerasScreen()
        }

    }

    inner class LaunchGroupSharingEditModeCommand(val group: Group) :
        ViewCommand<IMainView>("launchGroupSharingEditMode", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchGroupSharingEditMode(group)
        }

    }

    inner class LaunchGroupCamsEditModeCommand(val group: Group) :
        ViewCommand<IMainView>("launchGroupCamsEditMode", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchGroupCamsEditMode(group)
        }

    }

    inner class LaunchGroupCameraListScreenCommand(val group: Group) :
        ViewCommand<IMainView>("launchGroupCameraListScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchGroupCameraListScreen(group)
        }

    }

    inner class LaunchAddCameraScreenCommand() :
        ViewCommand<IMainView>("launchAddCameraScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchAddCameraScreen()
        }

    }

    inner class LaunchAuthScreenCommand() :
        ViewCommand<IMainView>("launchAuthScreen", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchAuthScreen()
        }

    }

    inner class LaunchCameraLiveCommand(val camId: String) :
        ViewCommand<IMainView>("launchCameraLive", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchCameraLive(camId)
        }

    }

    /**
     * Captures two arguments with a nullable timestamp, mirroring launchCameraArchive's signature.
     */
    inner class LaunchCameraArchiveCommand(val cameraId: String, val timestamp: Long?) :
        ViewCommand<IMainView>("launchCameraArchive", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.launchCameraArchive(cameraId, timestamp)
        }

    }

    /**
     * Both fields are non-null, matching openCamera's signature.
     */
    inner class OpenCameraCommand(val cameraId: String, val timestamp: Long) :
        ViewCommand<IMainView>("openCamera", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.openCamera(cameraId, timestamp)
        }

    }

    /**
     * Like the other parameterless checks, it holds no state; apply simply repeats the check on
     * the given view.
     */
    inner class CheckForInAppUpdateCommand() :
        ViewCommand<IMainView>("checkForInAppUpdate", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.checkForInAppUpdate()
        }

    }

    /**
     * Its tag is the method name, the naming every command here follows, and like the rest it uses
     * SkipStrategy.
     */
    inner class CheckForNotificationPermissionCommand() :
        ViewCommand<IMainView>("checkForNotificationPermission", SkipStrategy::class.java) {

        override fun apply(view: IMainView) {
            view.checkForNotificationPermission()
        }

    }


}
