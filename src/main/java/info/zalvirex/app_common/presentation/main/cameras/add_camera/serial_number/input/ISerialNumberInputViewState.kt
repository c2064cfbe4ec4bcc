/*
 * Stands between the presenter and any attached ISerialNumberInputView instances. Each interface
 * call is wrapped in a command object, passed to the command queue's beforeApply, forwarded to
 * every attached view, and then passed to afterApply. The command's strategy decides whether it is
 * kept for views that attach later. Only enableNextBtn uses AddToEndSingleStrategy, so its latest
 * value survives detachment; all other commands use SkipStrategy and are lost if no view is
 * attached when they are called.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.serial_number.input

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.Camera
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface so a presenter can call it like a view, while it fans each call
 * out to the views set inherited from MvpViewState.
 */
open class `ISerialNumberInputView$$State` : MvpViewState<ISerialNumberInputView>(), ISerialNumberInputView {
    /**
     * With AddToEndSingleStrategy, beforeApply replaces any queued enableNextBtn command with this
     * one, so after calls with true and then false, only false is replayed to a view that attaches
     * later.
     */
    override fun enableNextBtn(enable: Boolean) {
            val command = EnableNextBtnCommand(enable)
            viewCommands.beforeApply(command)
            // The early return comes after beforeApply, so the command is still queued by its
            // strategy when no view is attached; afterApply is skipped in that case.
            if (hasNotView())
                return
            for (view in views) {
                view.enableNextBtn(enable)
            }
            viewCommands.afterApply(command)
        }
    /**
     * Uses the Skip strategy, so with no attached view the permission check is lost rather than
     * deferred; it must be called while a view is present.
     */
    override fun checkRequestCameraPermission() {
            val command = CheckRequestCameraPermissionCommand()
            viewCommands.beforeApply(command)
            if (hasNotView())
                return
            for (view in views) {
                view.checkRequestCameraPermission()
            }
            viewCommands.afterApply(command)
        }
    /**
     * If the add request finishes while no view is attached, this navigation is dropped and not
     * shown when a view reattaches.
     */
    override fun launchInfoAddCamera(camera: Camera) {
            val command = LaunchInfoAddCameraCommand(camera)
            viewCommands.beforeApply(command)
            if (hasNotView())
                return
            for (view in views) {
                view.launchInfoAddCamera(camera)
            }
            viewCommands.afterApply(command)
        }
    /**
     * The add flow sends this from its finally block; like the other Skip commands, it reaches
     * only the views attached at that moment.
     */
    override fun unlock() {
            val command = UnlockCommand()
            viewCommands.beforeApply(command)
            if (hasNotView())
                return
            for (view in views) {
                view.unlock()
            }
            viewCommands.afterApply(command)
        }
    /**
     * Neither true nor false is kept, so a view that attaches mid-request is not told that the
     * spinner is showing.
     */
    override fun showLoadingProgress(show: Boolean) {
            val command = ShowLoadingProgressCommand(show)
            viewCommands.beforeApply(command)
            if (hasNotView())
                return
            for (view in views) {
                view.showLoadingProgress(show)
            }
            viewCommands.afterApply(command)
        }
    override fun toast(message: String) {
            val command = ToastCommand(message)
            viewCommands.beforeApply(command)
            if (hasNotView())
                return
            for (view in views) {
                view.toast(message)
            }
            viewCommands.afterApply(command)
        }
    /**
     * toast and showSnack each have a String overload and an Int resource-id overload; the Int
     * version's command class carries a 1 suffix so both can exist under the same tag.
     */
    override fun toast(messageId: Int) {
            val command = Toast1Command(messageId)
            viewCommands.beforeApply(command)
            if (hasNotView())
                return
            for (view in views) {
                view.toast(messageId)
            }
            viewCommands.afterApply(command)
        }
    override fun showSnack(message: String, action: Action) {
            val command = ShowSnackCommand(message, action)
            viewCommands.beforeApply(command)
            if (hasNotView())
                return
            for (view in views) {
                view.showSnack(message, action)
            }
            viewCommands.afterApply(command)
        }
    override fun showSnack(messageId: Int, action: Action) {
            val command = ShowSnack1Command(messageId, action)
            viewCommands.beforeApply(command)
            if (hasNotView())
                return
            for (view in views) {
                view.showSnack(messageId, action)
            }
            viewCommands.afterApply(command)
        }
    /**
     * Opening a URL is one-shot and is never replayed.
     */
    override fun openUrl(url: String) {
            val command = OpenUrlCommand(url)
            viewCommands.beforeApply(command)
            if (hasNotView())
                return
            for (view in views) {
                view.openUrl(url)
            }
            viewCommands.afterApply(command)
        }
    /**
     * Each command class holds the call's arguments as fields, and its apply repeats the call on a
     * single view; the string is the command's tag and the class is its strategy.
     */
    open inner class OpenUrlCommand(@JvmField val url: String) : ViewCommand<ISerialNumberInputView>(
            "openUrl",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.openUrl(url)
        }
    }
    /**
     * Shares the showSnack tag with ShowSnackCommand and differs only in carrying a resource id
     * instead of text.
     */
    open inner class ShowSnack1Command(@JvmField val messageId: Int, @JvmField val action: Action) : ViewCommand<ISerialNumberInputView>(
            "showSnack",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.showSnack(messageId, action)
        }
    }
    open inner class ShowSnackCommand(@JvmField val message: String, @JvmField val action: Action) : ViewCommand<ISerialNumberInputView>(
            "showSnack",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.showSnack(message, action)
        }
    }
    open inner class Toast1Command(@JvmField val messageId: Int) : ViewCommand<ISerialNumberInputView>(
            "toast",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.toast(messageId)
        }
    }
    open inner class ToastCommand(@JvmField val message: String) : ViewCommand<ISerialNumberInputView>(
            "toast",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.toast(message)
        }
    }
    open inner class ShowLoadingProgressCommand(@JvmField val show: Boolean) : ViewCommand<ISerialNumberInputView>(
            "showLoadingProgress",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.showLoadingProgress(show)
        }
    }
    open inner class UnlockCommand : ViewCommand<ISerialNumberInputView>(
            "unlock",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.unlock()
        }
    }
    open inner class LaunchInfoAddCameraCommand(@JvmField val camera: Camera) : ViewCommand<ISerialNumberInputView>(
            "launchInfoAddCamera",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.launchInfoAddCamera(camera)
        }
    }
    open inner class CheckRequestCameraPermissionCommand : ViewCommand<ISerialNumberInputView>(
            "checkRequestCameraPermission",
            SkipStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.checkRequestCameraPermission()
        }
    }
    /**
     * This is the only command with AddToEndSingleStrategy, and its apply is what restores the
     * button state on a newly attached view.
     */
    open inner class EnableNextBtnCommand(@JvmField val enable: Boolean) : ViewCommand<ISerialNumberInputView>(
            "enableNextBtn",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ISerialNumberInputView) {
            view.enableNextBtn(enable)
        }
    }
}
