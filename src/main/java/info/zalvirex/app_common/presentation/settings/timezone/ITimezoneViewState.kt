/*
 * Implements the timezone view as a Moxy view state that sits between a presenter and its attached
 * views. Each view method wraps its arguments in a command, registers that command with the
 * command queue, forwards the call to every attached view, then notifies the queue again. The
 * command's strategy decides whether it outlives the call. List and selection commands are kept
 * and replayed to views that attach later. All other commands reach only the views present at call
 * time.
 */
package info.zalvirex.app_common.presentation.settings.timezone

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.TimezoneEntity
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ITimezoneView$$State` : MvpViewState<ITimezoneView>(), ITimezoneView {
    override fun wait(show: Boolean) {
        val command = WaitCommand(show)
        // In every method here, the queue registration comes before the no-view return. Otherwise
        // a command with a keeping strategy, issued while no view is attached, would be lost
        // instead of replayed.
        viewCommands.beforeApply(command)

        // With no view attached, the call ends here and afterApply is never reached.
        if (hasNotView()) return

        views.forEach { it.wait(show) }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: the waiting state is never stored, so a view attaching later does not see an
     * earlier wait(true).
     */
    inner class WaitCommand(val show: Boolean) : ViewCommand<ITimezoneView>("wait", SkipStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.wait(show)
    }

    override fun update(camera: Camera) {
        val command = UpdateCommand(camera)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.update(camera) }

        viewCommands.afterApply(command)
    }

    /**
     * Skip strategy: only views attached when update is called receive the camera.
     */
    inner class UpdateCommand(val camera: Camera) : ViewCommand<ITimezoneView>("update", SkipStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.update(camera)
    }

    override fun setTimezones(timezones: List<TimezoneEntity>) {
        val command = SetTimezonesCommand(timezones)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setTimezones(timezones) }

        viewCommands.afterApply(command)
    }

    /**
     * Add-to-end strategy: each call appends another command, so a view attaching later receives
     * every list passed so far, in call order.
     */
    inner class SetTimezonesCommand(val timezones: List<TimezoneEntity>) :
        ViewCommand<ITimezoneView>("setTimezones", AddToEndStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.setTimezones(timezones)
    }

    override fun showTimezone(timezone: TimezoneEntity) {
        val command = ShowTimezoneCommand(timezone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showTimezone(timezone) }

        viewCommands.afterApply(command)
    }

    /**
     * Also appended to the queue, so on reattach the selections are replayed in the order they
     * were issued, interleaved with list commands.
     */
    inner class ShowTimezoneCommand(val timezone: TimezoneEntity) :
        ViewCommand<ITimezoneView>("showTimezone", AddToEndStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.showTimezone(timezone)
    }

    /**
     * This method and those below come from the common view interface, and all of them use the
     * skip strategy.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showLoadingProgress(show) }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<ITimezoneView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.showLoadingProgress(show)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toast(message) }

        viewCommands.afterApply(command)
    }

    inner class ToastCommand(val message: String) : ViewCommand<ITimezoneView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.toast(message)
    }

    override fun toast(messageId: Int) {
        // The Int overload gets its own command class but shares the "toast" tag with the String
        // overload.
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.toast(messageId) }

        viewCommands.afterApply(command)
    }

    inner class Toast1Command(val messageId: Int) : ViewCommand<ITimezoneView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.toast(messageId)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnack(message, action) }

        viewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(val message: String, val action: Action) : ViewCommand<ITimezoneView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.showSnack(message, action)
    }

    override fun showSnack(messageId: Int, action: Action) {
        // The Int overload has its own command class and the same "showSnack" tag as the String
        // overload.
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showSnack(messageId, action) }

        viewCommands.afterApply(command)
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) : ViewCommand<ITimezoneView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.showSnack(messageId, action)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.openUrl(url) }

        viewCommands.afterApply(command)
    }

    /**
     * A URL request reaches only views attached at call time and is not reopened after
     * reattachment.
     */
    inner class OpenUrlCommand(val url: String) : ViewCommand<ITimezoneView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ITimezoneView) = view.openUrl(url)
    }
}
