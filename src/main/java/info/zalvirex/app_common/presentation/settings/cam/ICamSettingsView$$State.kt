/*
 * Fans presenter calls for the camera settings screen out to the attached views through Moxy's
 * command pipeline. Each override wraps its arguments in a matching inner ViewCommand and passes
 * it to viewCommands.beforeApply. It then returns early when no view is attached, calls the same
 * method on every view in views, and ends with afterApply. The command classes hold the arguments
 * and repeat the call through apply. The two overload pairs, showSnack and toast, get separate
 * command classes while sharing one tag.
 */
package info.zalvirex.app_common.presentation.settings.cam

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Camera
import info.zalvirex.app_domain.cameras.Location
import info.zalvirex.app_domain.cameras.configuration.ParametersGroup

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Moxy view state of the camera settings screen (the one CamSettingsPresenter$$ViewStateProvider
 * hands out): every call builds a command and runs it on each attached view; nothing is kept,
 * because the whole view interface uses SkipStrategy.
 */
class `ICamSettingsView$$State` : MvpViewState<ICamSettingsView>(), ICamSettingsView {

    /**
     * Every override below repeats this sequence; only the command class and the arguments change.
     */
    override fun showSettingsScreen() {
        val command = ShowSettingsScreenCommand()
        // beforeApply comes before the view check, so the command passes through its strategy even
        // when no view is attached.
        viewCommands.beforeApply(command)
        // With no attached view the method returns here and afterApply is skipped, so the call
        // reaches no view.
        if (hasNotView()) return

        // Each attached view gets the call directly, so two views of the same presenter both
        // react.
        for (view in views) {
            view.showSettingsScreen()
        }
        // afterApply runs once, after every view has been called.
        viewCommands.afterApply(command)
    }

    /**
     * The Boolean is stored in the command and sent unchanged; true and false take the same path.
     */
    override fun showPickupPoint(show: Boolean) {
        val command = ShowPickupPointCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showPickupPoint(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The list and selectedItem go to the command and to every view as the same references, and a
     * null selectedItem is passed along as is.
     */
    override fun setLocationsData(locations: List<Location>, selectedItem: Location?) {
        val command = SetLocationsDataCommand(locations, selectedItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setLocationsData(locations, selectedItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same shape as setLocationsData but with its own command, so pickup point data and locations
     * data are separate calls.
     */
    override fun setPickupPointData(locations: List<Location>, selectedItem: Location?) {
        val command = SetPickupPointDataCommand(locations, selectedItem)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.setPickupPointData(locations, selectedItem)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the Camera object is passed; what the screen shows is up to each view.
     */
    override fun launchTimezoneScreen(camera: Camera) {
        val command = LaunchTimezoneScreenCommand(camera)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.launchTimezoneScreen(camera)
        }
        viewCommands.afterApply(command)
    }

    /**
     * camId and group travel in one command, so a view always receives both for one launch.
     */
    override fun launchConfigParameter(camId: Long, group: ParametersGroup) {
        val command = LaunchConfigParameterCommand(camId, group)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.launchConfigParameter(camId, group)
        }
        viewCommands.afterApply(command)
    }

    /**
     * deleteCamera and showConfirmDialogDeleteCamera are independent calls, and this class does
     * not require the dialog to come first.
     */
    override fun deleteCamera(camera: Camera) {
        val command = DeleteCameraCommand(camera)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.deleteCamera(camera)
        }
        viewCommands.afterApply(command)
    }

    override fun showConfirmDialogDeleteCamera(camera: Camera) {
        val command = ShowConfirmDialogDeleteCameraCommand(camera)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showConfirmDialogDeleteCamera(camera)
        }
        viewCommands.afterApply(command)
    }

    /**
     * enable is forwarded unchanged to every view.
     */
    override fun showCameraNameError(enable: Boolean) {
        val command = ShowCameraNameErrorCommand(enable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showCameraNameError(enable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * An empty groups list is forwarded like any other.
     */
    override fun loadParametersGroups(groups: List<ParametersGroup>) {
        val command = LoadParametersGroupsCommand(groups)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.loadParametersGroups(groups)
        }
        viewCommands.afterApply(command)
    }

    /**
     * updateBaseNotify and updateNotify take the same CamNotify type but use different commands
     * and tags, so they stay distinct calls.
     */
    override fun updateBaseNotify(camNotify: CamNotify) {
        val command = UpdateBaseNotifyCommand(camNotify)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updateBaseNotify(camNotify)
        }
        viewCommands.afterApply(command)
    }

    override fun updateNotify(camNotify: CamNotify) {
        val command = UpdateNotifyCommand(camNotify)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updateNotify(camNotify)
        }
        viewCommands.afterApply(command)
    }

    /**
     * item is typed as ISharedItem, so any implementation reaches the views unchanged.
     */
    override fun update(item: ISharedItem) {
        val command = UpdateCommand(item)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.update(item)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Like the other flags, show goes to every view with no check against the current state.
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

    /**
     * The String and Int overloads of showSnack use different command classes because their
     * arguments differ.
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

    /**
     * ShowSnack1Command carries the Int form's messageId together with the same action.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    /**
     * toast with a String and toast with an Int id follow the same split as showSnack.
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
     * url is forwarded as given; this class neither checks nor parses it.
     */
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
     * Commands keep their arguments so that apply can repeat the call on a view; with no
     * arguments, every ShowSettingsScreenCommand is alike.
     */
    inner class ShowSettingsScreenCommand() :
        ViewCommand<ICamSettingsView>("showSettingsScreen", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showSettingsScreen()
        }
    }

    inner class ShowPickupPointCommand(val show: Boolean) :
        ViewCommand<ICamSettingsView>("showPickupPoint", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showPickupPoint(show)
        }
    }

    /**
     * Both fields are read-only references to the caller's list and item.
     */
    inner class SetLocationsDataCommand(val locations: List<Location>, val selectedItem: Location?) :
        ViewCommand<ICamSettingsView>("setLocationsData", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.setLocationsData(locations, selectedItem)
        }
    }

    inner class SetPickupPointDataCommand(val locations: List<Location>, val selectedItem: Location?) :
        ViewCommand<ICamSettingsView>("setPickupPointData", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.setPickupPointData(locations, selectedItem)
        }
    }

    inner class LaunchTimezoneScreenCommand(val camera: Camera) :
        ViewCommand<ICamSettingsView>("launchTimezoneScreen", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.launchTimezoneScreen(camera)
        }
    }

    inner class LaunchConfigParameterCommand(val camId: Long, val group: ParametersGroup) :
        ViewCommand<ICamSettingsView>("launchConfigParameter", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.launchConfigParameter(camId, group)
        }
    }

    inner class DeleteCameraCommand(val camera: Camera) :
        ViewCommand<ICamSettingsView>("deleteCamera", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.deleteCamera(camera)
        }
    }

    inner class ShowConfirmDialogDeleteCameraCommand(val camera: Camera) :
        ViewCommand<ICamSettingsView>("showConfirmDialogDeleteCamera", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showConfirmDialogDeleteCamera(camera)
        }
    }

    inner class ShowCameraNameErrorCommand(val enable: Boolean) :
        ViewCommand<ICamSettingsView>("showCameraNameError", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showCameraNameError(enable)
        }
    }

    inner class LoadParametersGroupsCommand(val groups: List<ParametersGroup>) :
        ViewCommand<ICamSettingsView>("loadParametersGroups", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.loadParametersGroups(groups)
        }
    }

    inner class UpdateBaseNotifyCommand(val camNotify: CamNotify) :
        ViewCommand<ICamSettingsView>("updateBaseNotify", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.updateBaseNotify(camNotify)
        }
    }

    inner class UpdateNotifyCommand(val camNotify: CamNotify) :
        ViewCommand<ICamSettingsView>("updateNotify", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.updateNotify(camNotify)
        }
    }

    inner class UpdateCommand(val item: ISharedItem) :
        ViewCommand<ICamSettingsView>("update", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.update(item)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<ICamSettingsView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<ICamSettingsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showSnack(message, action)
        }
    }

    /**
     * The suffix 1 separates this class from ShowSnackCommand, while the tag stays "showSnack" for
     * both overloads.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<ICamSettingsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<ICamSettingsView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.toast(message)
        }
    }

    /**
     * Toast1Command pairs with toast(messageId) the way ShowSnack1Command pairs with
     * showSnack(messageId, action).
     */
    inner class Toast1Command(val messageId: Int) :
        ViewCommand<ICamSettingsView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.toast(messageId)
        }
    }

    /**
     * apply calls openUrl with the stored url, the same call the override makes directly.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<ICamSettingsView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.openUrl(url)
        }
    }
}
