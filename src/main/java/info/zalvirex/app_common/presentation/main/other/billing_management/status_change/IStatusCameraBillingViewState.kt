/*
 * Passes calls on the camera billing status view through Moxy's command queue to every attached
 * view. Each method builds a ViewCommand holding its arguments and runs viewCommands.beforeApply.
 * It returns early when no view is attached; otherwise it calls the same method on each view, then
 * runs afterApply. Every command here, including the progress, toast, snack and URL ones, uses
 * SkipStrategy, so nothing is stored. A call made while no view is attached affects no view, and a
 * view that attaches later starts without earlier results.
 */
package info.zalvirex.app_common.presentation.main.other.billing_management.status_change

import info.zalvirex.app_common.presentation.common.actions.Action
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Stands between the presenter and the views; views is the set attached at the moment of each
 * call.
 */
class `IStatusCameraBillingView$$State` : MvpViewState<IStatusCameraBillingView>(),
    IStatusCameraBillingView {
    /**
     * Skip: a view that attaches while the remaining-payment load is running does not see the
     * spinner until the next call.
     */
    override fun showLoadingProgressRemainPay(show: Boolean) {
        val command =
            ShowLoadingProgressRemainPayCommand(
                show
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgressRemainPay(show)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The Float reaches each attached view unchanged; with no view attached the value is dropped
     * and has to be sent again after one attaches.
     */
    override fun showRemainPay(remainPay: Float) {
        val command =
            ShowRemainPayCommand(
                remainPay
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showRemainPay(remainPay)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The title string is forwarded as given; nothing here derives or formats it.
     */
    override fun showNextMonthBtnTitle(nextMonth: String) {
        val command =
            ShowNextMonthBtnTitleCommand(
                nextMonth
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNextMonthBtnTitle(nextMonth)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The command carries no state; under SkipStrategy a dialog requested while no view is
     * attached never appears.
     */
    override fun showNeedMoneyDialog() {
        val command =
            ShowNeedMoneyDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showNeedMoneyDialog()
        }
        viewCommands.afterApply(command)

    }

    /**
     * Delivered only to views attached at this moment; a view that attaches afterward is not told
     * of the success.
     */
    override fun onSuccess() {
        val command =
            OnSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.onSuccess()
        }
        viewCommands.afterApply(command)

    }

    /**
     * This override and the ones after it come from IView, and in this class they also use
     * SkipStrategy.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command =
            ShowLoadingProgressCommand(
                show
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)

    }

    override fun toast(message: String) {
        val command =
            ToastCommand(
                message
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toast(message)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Int overload; it builds Toast1Command, which shares the tag toast with ToastCommand.
     */
    override fun toast(messageId: Int) {
        val command =
            Toast1Command(
                messageId
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.toast(messageId)
        }
        viewCommands.afterApply(command)

    }

    /**
     * The Action reaches each view unchanged; it is not run here.
     */
    override fun showSnack(message: String, action: Action) {
        val command =
            ShowSnackCommand(
                message,
                action
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSnack(message, action)
        }
        viewCommands.afterApply(command)

    }

    override fun showSnack(messageId: Int, action: Action) {
        val command =
            ShowSnack1Command(
                messageId,
                action
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)

    }

    /**
     * A URL requested while no view is attached is not opened later.
     */
    override fun openUrl(url: String) {
        val command =
            OpenUrlCommand(
                url
            )
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in views) {
            view.openUrl(url)
        }
        viewCommands.afterApply(command)

    }

    /**
     * Each command's apply repeats the view call with the stored arguments; because every strategy
     * here is Skip, the tag strings have no effect on what is kept.
     */
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IStatusCameraBillingView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IStatusCameraBillingView) {
            view.openUrl(url)
        }
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IStatusCameraBillingView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IStatusCameraBillingView) {
            view.showSnack(messageId, action)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IStatusCameraBillingView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IStatusCameraBillingView) {
            view.showSnack(message, action)
        }
    }

    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IStatusCameraBillingView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IStatusCameraBillingView) {
            view.toast(messageId)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IStatusCameraBillingView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IStatusCameraBillingView) {
            view.toast(message)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IStatusCameraBillingView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IStatusCameraBillingView) {
            view.showLoadingProgress(show)
        }
    }

    /**
     * No fields, since onSuccess takes no arguments.
     */
    inner class OnSuccessCommand :
        ViewCommand<IStatusCameraBillingView>("onSuccess", SkipStrategy::class.java) {
        override fun apply(view: IStatusCameraBillingView) {
            view.onSuccess()
        }
    }

    inner class ShowNeedMoneyDialogCommand :
        ViewCommand<IStatusCameraBillingView>("showNeedMoneyDialog", SkipStrategy::class.java) {
        override fun apply(view: IStatusCameraBillingView) {
            view.showNeedMoneyDialog()
        }
    }

    inner class ShowNextMonthBtnTitleCommand(val nextMonth: String) :
        ViewCommand<IStatusCameraBillingView>(
            "showNextMonthBtnTitle",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IStatusCameraBillingView) {
            view.showNextMonthBtnTitle(nextMonth)
        }
    }

    /**
     * Keeps the Float exactly as passed, for use in apply.
     */
    inner class ShowRemainPayCommand(val remainPay: Float) :
        ViewCommand<IStatusCameraBillingView>("showRemainPay", SkipStrategy::class.java) {
        override fun apply(view: IStatusCameraBillingView) {
            view.showRemainPay(remainPay)
        }
    }

    /**
     * Carries only the show flag for the remaining-payment spinner, separate from the general
     * ShowLoadingProgressCommand.
     */
    inner class ShowLoadingProgressRemainPayCommand(val show: Boolean) :
        ViewCommand<IStatusCameraBillingView>(
            "showLoadingProgressRemainPay",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IStatusCameraBillingView) {
            view.showLoadingProgressRemainPay(show)
        }
    }


}
