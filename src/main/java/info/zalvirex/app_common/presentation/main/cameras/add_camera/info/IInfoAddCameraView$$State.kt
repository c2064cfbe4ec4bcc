/*
 * Records and forwards every IInfoAddCameraView call for Moxy. Each method wraps its arguments in
 * a ViewCommand, hands it to the command queue, then calls the same method on each attached view.
 * All nine commands use SkipStrategy, which keeps nothing in the queue. A call made while no view
 * is attached is therefore dropped and is not replayed when a view attaches later. The inner
 * command classes carry the arguments and call the view method again in apply.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.info

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.cameras.Camera

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `IInfoAddCameraView$$State` : MvpViewState<IInfoAddCameraView>(), IInfoAddCameraView {

    /**
     * Every method follows this order. beforeApply lets the strategy see the command first. The
     * early return skips both delivery and afterApply when no view is attached. afterApply runs
     * only after every attached view got the call.
     */
    override fun setInfoByCamera(camera: Camera) {
        val command = SetInfoByCameraCommand(camera)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setInfoByCamera(camera)
        }
        viewCommands.afterApply(command)
    }

    override fun startTimer(seconds: Int) {
        val command = StartTimerCommand(seconds)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.startTimer(seconds)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Delivering this to an attached view makes the fragment navigate onward. With no view
     * attached, the navigation request is lost.
     */
    override fun onBtnNext(camera: Camera) {
        val command = OnBtnNextCommand(camera)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onBtnNext(camera)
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

    /**
     * This overload takes a string resource id. It gets its own command class but shares the
     * "toast" tag with the text overload, just as ShowSnack1Command shares "showSnack".
     */
    override fun toast(messageId: Int) {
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
     * The string passed to ViewCommand is the tag that strategies use to match commands, and the
     * class object picks the strategy.
     */
    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IInfoAddCameraView>("openUrl", SkipStrategy::class.java) {
        /**
         * Moxy uses apply when it replays queued commands to a newly attached view. The direct
         * calls above do not go through it.
         */
        override fun apply(view: IInfoAddCameraView) {
            view.openUrl(url)
        }
    }

    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action
    ) : ViewCommand<IInfoAddCameraView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IInfoAddCameraView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action
    ) : ViewCommand<IInfoAddCameraView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IInfoAddCameraView) {
            view.showSnack(message, action)
        }
    }

    inner class Toast1Command(
        val messageId: Int
    ) : ViewCommand<IInfoAddCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IInfoAddCameraView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(
        val message: String
    ) : ViewCommand<IInfoAddCameraView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IInfoAddCameraView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IInfoAddCameraView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IInfoAddCameraView) {
            view.showLoadingProgress(show)
        }
    }

    inner class OnBtnNextCommand(
        val camera: Camera
    ) : ViewCommand<IInfoAddCameraView>("onBtnNext", SkipStrategy::class.java) {
        override fun apply(view: IInfoAddCameraView) {
            view.onBtnNext(camera)
        }
    }

    inner class StartTimerCommand(
        val seconds: Int
    ) : ViewCommand<IInfoAddCameraView>("startTimer", SkipStrategy::class.java) {
        override fun apply(view: IInfoAddCameraView) {
            view.startTimer(seconds)
        }
    }

    inner class SetInfoByCameraCommand(
        val camera: Camera
    ) : ViewCommand<IInfoAddCameraView>("setInfoByCamera", SkipStrategy::class.java) {
        override fun apply(view: IInfoAddCameraView) {
            view.setInfoByCamera(camera)
        }
    }
}
