/*
 * Relays every IInstallationLocationView call through a command queue, so the presenter can call
 * the view whether or not a fragment is attached. Each override wraps its arguments in an inner
 * ViewCommand and hands it to viewCommands.beforeApply. It then forwards the call to every
 * attached view and finally calls afterApply. Commands built with AddToEndStrategy stay in the
 * queue and are replayed to a view that attaches later, so list and toggle state survives
 * recreation. SkipStrategy commands are not kept and reach only the views attached at call time.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.installation_location

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Location
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `IInstallationLocationView$$State` : MvpViewState<IInstallationLocationView>(),
                                           IInstallationLocationView {
    /**
     * Records the location list before checking for views, so a fragment that attaches later still
     * receives it on replay. Returning early when no view is attached is fine because the queued
     * command covers that case.
     */
    override fun setLocations(locations: List<Location>) {
        val command = SetLocationsCommand(locations)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // More than one view can be attached to the same state, so the call goes to each of them.
        for (view in views) {
            view.setLocations(locations)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Navigation uses SkipStrategy, so when no view is attached the call is dropped after
     * beforeApply and is not repeated later. This keeps a recreated fragment from navigating a
     * second time.
     */
    override fun launchEnterName(camera: Camera) {
        val command = LaunchEnterNameCommand(camera)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchEnterName(camera)
        }

        viewCommands.afterApply(command)
    }

    override fun launchTokenInfo(location: Location, camera: Camera) {
        val command = LaunchTokenInfoCommand(location, camera)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.launchTokenInfo(location, camera)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call appends a new command rather than replacing the last one. So enableBtnNext(false)
     * followed by enableBtnNext(true) replays both on attach, in that order, and the button ends
     * up enabled.
     */
    override fun enableBtnNext(enable: Boolean) {
        val command = EnableBtnNextCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.enableBtnNext(enable)
        }

        viewCommands.afterApply(command)
    }

    override fun showPickupBlock(show: Boolean) {
        val command = ShowPickupBlockCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPickupBlock(show)
        }

        viewCommands.afterApply(command)
    }

    override fun setPickupData(locations: List<Location>) {
        val command = SetPickupDataCommand(locations)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPickupData(locations)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading progress, toasts, snackbars and URL opening come from IView, and their commands here
     * are all queued with SkipStrategy. A progress indicator shown while no view is attached is
     * therefore not restored when the view returns.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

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
        // Toast1Command shares the tag toast with ToastCommand; the numeric suffix only keeps the
        // two overload classes apart.
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.toast(messageId)
        }

        viewCommands.afterApply(command)
    }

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
     * Holds the arguments of one setLocations call so the queue can reapply them later.
     */
    inner class SetLocationsCommand(
    val locations: List<Location>
    ) : ViewCommand<IInstallationLocationView>("setLocations", AddToEndStrategy::class.java) {
        /**
         * Called by the queue when replaying to a newly attached view, separately from the direct
         * forwarding done in setLocations.
         */
        override fun apply(view: IInstallationLocationView) {
            view.setLocations(locations)
        }
    }

    /**
     * The string passed to ViewCommand is the method name, used as the command's tag. The strategy
     * class decides whether the command stays in the queue.
     */
    inner class LaunchEnterNameCommand(
    val camera: Camera
    ) : ViewCommand<IInstallationLocationView>("launchEnterName", SkipStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.launchEnterName(camera)
        }
    }

    inner class LaunchTokenInfoCommand(
    val location: Location,
    val camera: Camera
    ) : ViewCommand<IInstallationLocationView>("launchTokenInfo", SkipStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.launchTokenInfo(location, camera)
        }
    }

    inner class EnableBtnNextCommand(
    val enable: Boolean
    ) : ViewCommand<IInstallationLocationView>("enableBtnNext", AddToEndStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.enableBtnNext(enable)
        }
    }

    inner class ShowPickupBlockCommand(
    val show: Boolean
    ) : ViewCommand<IInstallationLocationView>("showPickupBlock", AddToEndStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.showPickupBlock(show)
        }
    }

    /**
     * Pickup data is queued like the main location list, so on reattach both dropdowns are
     * refilled with the values they were last given.
     */
    inner class SetPickupDataCommand(
    val locations: List<Location>
    ) : ViewCommand<IInstallationLocationView>("setPickupData", AddToEndStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.setPickupData(locations)
        }
    }

    inner class ShowLoadingProgressCommand(
    val show: Boolean
    ) : ViewCommand<IInstallationLocationView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand(
    val message: String
    ) : ViewCommand<IInstallationLocationView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.toast(message)
        }
    }

    inner class Toast1Command(
    val messageId: Int
    ) : ViewCommand<IInstallationLocationView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand(
    val message: String,
    val action: Action
    ) : ViewCommand<IInstallationLocationView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.showSnack(message, action)
        }
    }

    inner class ShowSnack1Command(
    val messageId: Int,
    val action: Action
    ) : ViewCommand<IInstallationLocationView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.showSnack(messageId, action)
        }
    }

    inner class OpenUrlCommand(
    val url: String
    ) : ViewCommand<IInstallationLocationView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IInstallationLocationView) {
            view.openUrl(url)
        }
    }
}
