/*
 * Stands between a presenter and its attached ICamSettingsView instances, and turns every
 * interface call into a matching command object. Each method hands the command to
 * viewCommands.beforeApply and returns early when no view is attached. Otherwise it calls the same
 * method on every attached view and then calls afterApply. All commands use SkipStrategy, so Moxy
 * does not keep them to replay to a view that attaches later, and a call made with no view
 * attached is lost. Each inner command class stores the call's arguments and repeats the same call
 * in apply.
 */
package info.zalvirex.app_common.presentation.settings

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.CamNotify
import info.zalvirex.app_domain.cameras.Camera

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

open class `ICamSettingsView$$State` : MvpViewState<ICamSettingsView>(), ICamSettingsView {
    override fun updateCamera(camera: Camera?) {
        val command = UpdateCameraCommand(camera)
        viewCommands.beforeApply(command)
        // Returning here also skips afterApply for this command.
        if (hasNotView()) return

        for (view in views) {
            view.updateCamera(camera)
        }
        viewCommands.afterApply(command)
    }

    override fun updateNotify(camId: Long, notify: CamNotify?) {
        val command = UpdateNotifyCommand(camId, notify)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.updateNotify(camId, notify)
        }
        viewCommands.afterApply(command)
    }

    override fun onCamsComplete(cams: List<Camera>?) {
        val command = OnCamsCompleteCommand(cams)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.onCamsComplete(cams)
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
        // This command serves the resource-id overload of toast.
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
        // This command serves the resource-id overload of showSnack.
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
     * The tag string names the interface method. Both toast overloads use "toast" and are told
     * apart only by their command class.
     */
    inner class ToastCommand(val message: String) :
        ViewCommand<ICamSettingsView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.toast(message)
        }
    }

    inner class Toast1Command(val messageId: Int) :
        ViewCommand<ICamSettingsView>("toast", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.toast(messageId)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<ICamSettingsView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * A null camera is stored and passed on unchanged.
     */
    inner class UpdateCameraCommand(val camera: Camera?) :
        ViewCommand<ICamSettingsView>("updateCamera", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.updateCamera(camera)
        }
    }

    /**
     * Holds the camera id together with the notification settings, which may be null, for
     * updateNotify.
     */
    inner class UpdateNotifyCommand(val camId: Long, val notify: CamNotify?) :
        ViewCommand<ICamSettingsView>("updateNotify", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.updateNotify(camId, notify)
        }
    }

    /**
     * Keeps the list reference it was given, and forwards a null list as null.
     */
    inner class OnCamsCompleteCommand(val cams: List<Camera>?) :
        ViewCommand<ICamSettingsView>("onCamsComplete", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.onCamsComplete(cams)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<ICamSettingsView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.openUrl(url)
        }
    }

    /**
     * Shares the "showSnack" tag with ShowSnackCommand and differs only in carrying a resource id.
     */
    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<ICamSettingsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<ICamSettingsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICamSettingsView) {
            view.showSnack(message, action)
        }
    }
}
