/*
 * Records every ITimezoneCameraView call for Moxy and forwards it to the attached views. Each
 * override wraps its arguments in a ViewCommand and hands it to viewCommands.beforeApply, so that
 * the command's strategy can store or drop it. If no view is attached it returns early; otherwise
 * it calls the same method on each attached view and then calls afterApply. The inner command
 * classes carry the arguments and a strategy. setTimezones and showTimezone use AddToEndStrategy
 * and are replayed to a view that attaches later, while every other command uses SkipStrategy.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.timezone

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.TimezoneEntity

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements the view interface itself, so the presenter calls it exactly as it would call the
 * view.
 */
class `ITimezoneCameraView$$State` : MvpViewState<ITimezoneCameraView>(), ITimezoneCameraView {

    /**
     * The order matters: beforeApply runs even when no view is attached, so an AddToEnd command is
     * still queued for replay. A SkipStrategy command is not kept, so a call made without a view
     * simply has no effect.
     */
    override fun enableNextBtn(enable: Boolean) {
        val command = EnableNextBtnCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        // More than one view can be attached, and each receives the call in turn before afterApply
        // lets the strategy finish with the command.
        views.forEach { it.enableNextBtn(enable) }
        viewCommands.afterApply(command)
    }

    override fun launchNameCamera(camera: Camera) {
        val command = LaunchNameCameraCommand(camera)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.launchNameCamera(camera) }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every setTimezones command. For example, calls with list A and then
     * list B are both replayed, A then B, to a view that attaches later.
     */
    override fun setTimezones(timezones: List<TimezoneEntity>) {
        val command = SetTimezonesCommand(timezones)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.setTimezones(timezones) }
        viewCommands.afterApply(command)
    }

    /**
     * Also AddToEnd, so each selection is queued, and on reattach the last one replayed is what
     * the view ends up showing.
     */
    override fun showTimezone(entity: TimezoneEntity) {
        val command = ShowTimezoneCommand(entity)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showTimezone(entity) }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.toast(message) }
        viewCommands.afterApply(command)
    }

    /**
     * This Int overload needs its own command class, Toast1Command, because ToastCommand already
     * carries the String version; both share the tag toast.
     */
    override fun toast(messageId: Int) {
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.toast(messageId) }
        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSnack(message, action) }
        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showSnack(messageId, action) }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }

    /**
     * The string names the command, and the strategy class decides whether beforeApply keeps it
     * for replay.
     */
    inner class ShowTimezoneCommand(val timezone: TimezoneEntity) : ViewCommand<ITimezoneCameraView>(
        "showTimezone",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITimezoneCameraView) {
            view.showTimezone(timezone)
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<ITimezoneCameraView>(
        "openUrl",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ITimezoneCameraView) {
            view.openUrl(url)
        }
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<ITimezoneCameraView>(
            "showSnack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ITimezoneCameraView) {
            view.showSnack(messageId, action)
        }
    }

    inner class Toast1Command(val messageId: Int) : ViewCommand<ITimezoneCameraView>(
        "toast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ITimezoneCameraView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<ITimezoneCameraView>(
            "showSnack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ITimezoneCameraView) {
            view.showSnack(message, action)
        }
    }

    inner class SetTimezonesCommand(val timezones: List<TimezoneEntity>) : ViewCommand<ITimezoneCameraView>(
        "setTimezones",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: ITimezoneCameraView) {
            view.setTimezones(timezones)
        }
    }

    inner class ToastCommand(val message: String) : ViewCommand<ITimezoneCameraView>(
        "toast",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ITimezoneCameraView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<ITimezoneCameraView>(
            "showLoadingProgress",
            SkipStrategy::class.java
        ) {
        override fun apply(view: ITimezoneCameraView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * With SkipStrategy, a navigation request made while no view is attached is lost rather than
     * re-run on the next attach.
     */
    inner class LaunchNameCameraCommand(val camera: Camera) : ViewCommand<ITimezoneCameraView>(
        "launchNameCamera",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ITimezoneCameraView) {
            view.launchNameCamera(camera)
        }
    }

    /**
     * Also SkipStrategy, so a view that reattaches does not get the last enabled state replayed.
     */
    inner class EnableNextBtnCommand(val enable: Boolean) : ViewCommand<ITimezoneCameraView>(
        "enableNextBtn",
        SkipStrategy::class.java
    ) {
        override fun apply(view: ITimezoneCameraView) {
            view.enableNextBtn(enable)
        }
    }

}
