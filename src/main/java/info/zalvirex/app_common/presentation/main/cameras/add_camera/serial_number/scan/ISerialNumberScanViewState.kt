/*
 * Moxy view state for ISerialNumberScanView that stands between the presenter and any attached
 * views. Each override wraps its arguments in a command object and passes it to
 * viewCommands.beforeApply. If no view is attached it returns at once. Otherwise it calls the same
 * method on every attached view and then calls afterApply. Every command uses SkipStrategy, so a
 * call made while no view is attached is dropped rather than queued for later delivery.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.scan

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.Camera

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * The presenter talks to this object, not to the fragment directly; Moxy attaches and detaches the
 * real views behind it.
 */
class `ISerialNumberScanView$$State` : MvpViewState<ISerialNumberScanView>(), ISerialNumberScanView {

    override fun startScanning() {
        val command = StartScanningCommand()
        // The strategy sees the command before delivery; SkipStrategy stores nothing here.
        viewCommands.beforeApply(command)
        // Without an attached view the call ends here, so a scanner start requested while the
        // fragment is detached is lost, not deferred.
        if (hasNotView()) return
        // Moxy can hold several attached views, and each one receives the call.
        views.forEach {
            it.startScanning()
        }
        // This pairs with beforeApply, so the strategy also sees the command after delivery.
        viewCommands.afterApply(command)
    }

    inner class StartScanningCommand :
        ViewCommand<ISerialNumberScanView>("startScanning", SkipStrategy::class.java) {
        /**
         * apply lets the command queue run this call again on a given view; it has no arguments to
         * capture.
         */
        override fun apply(view: ISerialNumberScanView) = view.startScanning()
    }

    override fun stopScanning() {
        val command = StopScanningCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.stopScanning()
        }
        viewCommands.afterApply(command)
    }

    inner class StopScanningCommand :
        ViewCommand<ISerialNumberScanView>("stopScanning", SkipStrategy::class.java) {
        override fun apply(view: ISerialNumberScanView) = view.stopScanning()
    }

    override fun launchInputSerialNumber() {
        val command = LaunchInputSerialNumberCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.launchInputSerialNumber()
        }
        viewCommands.afterApply(command)
    }

    inner class LaunchInputSerialNumberCommand :
        ViewCommand<ISerialNumberScanView>("launchInputSerialNumber", SkipStrategy::class.java) {
        override fun apply(view: ISerialNumberScanView) = view.launchInputSerialNumber()
    }

    /**
     * This comes from ISerialNumberBaseView, not from the scan contract, yet it is still routed
     * with SkipStrategy.
     */
    override fun launchInfoAddCamera(camera: Camera) {
        val command = LaunchInfoAddCameraCommand(camera)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.launchInfoAddCamera(camera)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The camera is kept in the command so apply passes the very same object to the view.
     */
    inner class LaunchInfoAddCameraCommand(val camera: Camera) :
        ViewCommand<ISerialNumberScanView>("launchInfoAddCamera", SkipStrategy::class.java) {
        override fun apply(view: ISerialNumberScanView) = view.launchInfoAddCamera(camera)
    }

    override fun unlock() {
        val command = UnlockCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.unlock()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same shape as the other commands, written with a block body; it forwards unlock unchanged.
     */
    inner class UnlockCommand : ViewCommand<ISerialNumberScanView>(
        "unlock",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberScanView) {
            view.unlock()
        }
    }

    /**
     * The flag is captured in the command, so a true or a false call is delivered as given.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<ISerialNumberScanView>("showLoadingProgress", SkipStrategy::class.java) {

        override fun apply(view: ISerialNumberScanView) {
            view.showLoadingProgress(show)
        }
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.toast(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<ISerialNumberScanView>("toast", SkipStrategy::class.java) {

        override fun apply(view: ISerialNumberScanView) {
            view.toast(message)
        }
    }

    /**
     * This is the resource-id overload of toast. Its command class takes the "1" suffix to differ
     * from ToastCommand, but both use the tag "toast".
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * It shares the "toast" tag with ToastCommand, so the tag alone does not tell the two
     * overloads apart.
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<ISerialNumberScanView>("toast", SkipStrategy::class.java) {

        override fun apply(view: ISerialNumberScanView) {
            view.toast(messageId)
        }
    }

    /**
     * The message text and its Action travel together in one command, so the view gets both at
     * once.
     */
    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<ISerialNumberScanView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISerialNumberScanView) {
            view.showSnack(message, action)
        }
    }

    /**
     * This is the resource-id overload of showSnack; ShowSnack1Command reuses the "showSnack" tag
     * with a numbered class name.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<ISerialNumberScanView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISerialNumberScanView) {
            view.showSnack(messageId, action)
        }
    }

    /**
     * The URL is passed through as is; this layer does not check or change it.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.openUrl(url)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Last command in the state; like the others it only captures its argument and forwards it in
     * apply.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<ISerialNumberScanView>("openUrl", SkipStrategy::class.java) {

        override fun apply(view: ISerialNumberScanView) {
            view.openUrl(url)
        }
    }
}
