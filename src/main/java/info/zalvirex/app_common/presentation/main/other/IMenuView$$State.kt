/*
 * Moxy view state that sits between the menu presenter and every attached IMenuView. Each
 * interface call is wrapped in a command and offered to viewCommands.beforeApply, so its strategy
 * can keep or discard it. The call is then forwarded to all attached views and finally passed to
 * afterApply. The inner command classes store the call's arguments and repeat the call through
 * apply when the queue restores state to a view that attaches later. Every command uses
 * SkipStrategy except InitUserCommand, which uses AddToEndSingleStrategy, so only the latest login
 * survives for replay.
 */
package info.zalvirex.app_common.presentation.main.other

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.banners.Banner

import java.io.File

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IMenuView$$State` : MvpViewState<IMenuView>(), IMenuView {

    /**
     * The command goes to the queue before the view check, so its strategy sees the call even with
     * no view attached. Under SkipStrategy it is not stored, so a logout dialog requested while no
     * view is attached is never shown.
     */
    override fun showLogoutDialog(isDemoModeEnabled: Boolean, onAgreeClicked: () -> Unit) {
        val command =
            ShowLogoutDialogCommand(isDemoModeEnabled, onAgreeClicked)
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply, which only runs after at least one view has
        // received the call.
        if (hasNotView()) return
        // Every attached view gets the same onAgreeClicked lambda.
        for (view in views) {
            view.showLogoutDialog(
                isDemoModeEnabled,
                onAgreeClicked
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other calls, this one stays in the queue. AddToEndSingleStrategy replaces any
     * earlier InitUserCommand with this one, so initUser("a") followed by initUser("b") leaves
     * only "b" to replay on a new view.
     */
    override fun initUser(login: String) {
        val command = InitUserCommand(login)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.initUser(login)
        }
        viewCommands.afterApply(command)
    }

    override fun launchBillingCameraListScreen() {
        val command = LaunchBillingCameraListScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchBillingCameraListScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun launchPaymentCardListScreen() {
        val command = LaunchPaymentCardListScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchPaymentCardListScreen()
        }
        viewCommands.afterApply(command)
    }

    /**
     * logDump may be null and is passed unchanged to each view.
     */
    override fun launchBugReportScreen(logDump: File?) {
        val command =
            LaunchBugReportScreenCommand(logDump)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchBugReportScreen(logDump)
        }
        viewCommands.afterApply(command)
    }

    override fun launchAuthScreen() {
        val command = LaunchAuthScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.launchAuthScreen()
        }
        viewCommands.afterApply(command)
    }

    override fun showBanners(banners: List<Banner>) {
        val command = ShowBannersCommand(banners)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showBanners(banners)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Start and stop are separate Skip commands, so a view attached between the two calls receives
     * neither.
     */
    override fun startLoadingBanners() {
        val command = StartLoadingBannersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startLoadingBanners()
        }
        viewCommands.afterApply(command)
    }

    override fun stopLoadingBanners() {
        val command = StopLoadingBannersCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.stopLoadingBanners()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The list and its selected entry travel in one command, so a view never gets one without the
     * other.
     */
    override fun setUrls(backendNames: List<String>, selectedItem: String) {
        val command = SetUrlsCommand(backendNames, selectedItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setUrls(backendNames, selectedItem)
        }
        viewCommands.afterApply(command)
    }

    override fun changeBtnEnable(isEnable: Boolean) {
        val command = ChangeBtnEnableCommand(isEnable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.changeBtnEnable(isEnable)
        }
        viewCommands.afterApply(command)
    }

    override fun closeApplication() {
        val command = CloseApplicationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.closeApplication()
        }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The String and Int overloads need separate command classes, ToastCommand and Toast1Command,
     * yet both carry the tag "toast"; under SkipStrategy the shared tag does not change what is
     * kept.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like toast, both showSnack overloads share the tag "showSnack" but have separate command
     * classes, ShowSnackCommand and ShowSnack1Command.
     */
    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)
    }


    /**
     * Each command class passes its method name as the tag and its strategy class to ViewCommand;
     * apply repeats the call with the stored arguments.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<IMenuView> (
        "openUrl", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.openUrl(url)
        }

    }

    /**
     * The 1 suffix marks the Int message-resource overload, matching Toast1Command.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) : ViewCommand<IMenuView> (
        "showSnack", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.showSnack(messageId, action)
        }

    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IMenuView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: IMenuView) {
            view.showSnack(message, action)
        }

    }

    inner class Toast1Command(val messageId: Int) : ViewCommand<IMenuView>(
        "toast", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.toast(messageId)
        }

    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IMenuView>("toast", SkipStrategy::class.java) {

        override fun apply(view: IMenuView) {
            view.toast(message)
        }

    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IMenuView> (
        "showLoadingProgress", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.showLoadingProgress(show)
        }

    }

    /**
     * Commands without arguments still get their own class, so the queue can tell them apart by
     * type.
     */
    inner class CloseApplicationCommand : ViewCommand<IMenuView> (
        "closeApplication", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.closeApplication()
        }

    }

    inner class ChangeBtnEnableCommand(val isEnable: Boolean) : ViewCommand<IMenuView> (
        "changeBtnEnable", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.changeBtnEnable(isEnable)
        }

    }

    /**
     * Holds both the backend name list and the selected name, mirroring the two arguments of
     * setUrls.
     */
    inner class SetUrlsCommand(val backendNames: List<String>, val selectedItem: String) : ViewCommand<IMenuView> (
        "setUrls", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.setUrls(backendNames, selectedItem)
        }

    }

    inner class StopLoadingBannersCommand : ViewCommand<IMenuView> (
        "stopLoadingBanners", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.stopLoadingBanners()
        }

    }

    inner class StartLoadingBannersCommand : ViewCommand<IMenuView> (
        "startLoadingBanners", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.startLoadingBanners()
        }

    }

    /**
     * Holds the banner list given to showBanners.
     */
    inner class ShowBannersCommand(val banners: List<Banner>) : ViewCommand<IMenuView> (
        "showBanners", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.showBanners(banners)
        }

    }

    inner class LaunchAuthScreenCommand : ViewCommand<IMenuView> (
        "launchAuthScreen", SkipStrategy::class.java
    ) {
        override fun apply(view: IMenuView) {
            view.launchAuthScreen()
        }

    }

    /**
     * logDump stays nullable here, matching launchBugReportScreen.
     */
    inner class LaunchBugReportScreenCommand(val logDump: File?) : ViewCommand<IMenuView> (
        "launchBugReportScreen", SkipStrategy::class.java
    ) {
        override fun apply(view: IMenuView) {
            view.launchBugReportScreen(logDump)
        }

    }

    inner class LaunchPaymentCardListScreenCommand : ViewCommand<IMenuView> (
        "launchPaymentCardListScreen", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.launchPaymentCardListScreen()
        }

    }

    inner class LaunchBillingCameraListScreenCommand : ViewCommand<IMenuView> (
        "launchBillingCameraListScreen", SkipStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.launchBillingCameraListScreen()
        }

    }

    /**
     * This is the only command created with AddToEndSingleStrategy; its login value is what a
     * later-attached view receives.
     */
    inner class InitUserCommand(val login: String) : ViewCommand<IMenuView> (
        "initUser", AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: IMenuView) {
            view.initUser(login)
        }

    }

    /**
     * Holds the agree callback together with the demo flag. Under SkipStrategy the command is not
     * stored, so the callback is not replayed to a later view.
     */
    inner class ShowLogoutDialogCommand(val isDemoModeEnabled: Boolean, val onAgreeClicked: () -> Unit) :
        ViewCommand<IMenuView> ("showLogoutDialog", SkipStrategy::class.java) {

        override fun apply(view: IMenuView) {
            view.showLogoutDialog(isDemoModeEnabled, onAgreeClicked)
        }

    }

}
