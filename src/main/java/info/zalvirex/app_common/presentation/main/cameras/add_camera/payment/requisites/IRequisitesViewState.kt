/*
 * Passes every IRequisitesView and IView call on to each attached view, and wraps the arguments in
 * a command object for the view-command queue. Each command uses SkipStrategy, so the queue keeps
 * nothing. A call made while no view is attached is lost and is not replayed when a view attaches
 * later. Each method keeps the same order: beforeApply, the hasNotView check, delivery, then
 * afterApply only if a view received it.
 */
package info.zalvirex.app_common.presentation.main.cameras.add_camera.payment.requisites

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.feedback.Requisites

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class `IRequisitesView$$State` : MvpViewState<IRequisitesView>(), IRequisitesView {
    /** IRequisitesView */
    override fun setRequisites(requisites: Requisites) {
        val cmd = SetRequisitesCommand(requisites)
        // beforeApply runs before the view check, so the strategy sees the command even with no
        // view attached; SkipStrategy queues nothing here.
        viewCommands.beforeApply(cmd)
        // Returning here drops the requisites for good, so RequisitesPresenter.attachView sends
        // them again on every attach, after super.attachView.
        if (hasNotView()) return
        views.forEach { it.setRequisites(requisites) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Holds a reference to the requisites it was built with, and apply hands that same object to
     * the view; the tag "setRequisites" identifies it in the queue.
     */
    inner class SetRequisitesCommand(val requisites: Requisites) :
        ViewCommand<IRequisitesView>("setRequisites", SkipStrategy::class.java) {
        override fun apply(view: IRequisitesView) {
            view.setRequisites(requisites)
        }

    }

    override fun moveToChoicePaymentFragment() {
        val cmd = MoveToChoicePaymentFragmentCommand()
        viewCommands.beforeApply(cmd)
        // With no view attached, this navigation request is dropped and never reaches a fragment
        // later.
        if (hasNotView()) return
        views.forEach { it.moveToChoicePaymentFragment() }
        viewCommands.afterApply(cmd)
    }

    inner class MoveToChoicePaymentFragmentCommand :
        ViewCommand<IRequisitesView>("moveToChoicePaymentFragment", SkipStrategy::class.java) {
        override fun apply(view: IRequisitesView) {
            view.moveToChoicePaymentFragment()
        }

    }

    /** IView */
    override fun showLoadingProgress(show: Boolean) {
        val cmd = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showLoadingProgress(show) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean,
    ) : ViewCommand<IRequisitesView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IRequisitesView) {
            view.showLoadingProgress(show)
        }
    }

    override fun toast(message: String) {
        val cmd = ToastCommand(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.toast(message) }
        viewCommands.afterApply(cmd)
    }

    inner class ToastCommand(
        val message: String,
    ) : ViewCommand<IRequisitesView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IRequisitesView) {
            view.toast(message)
        }
    }

    /**
     * The Int overload gets its own command class, Toast1Command, so the two toast variants stay
     * apart by type.
     */
    override fun toast(messageId: Int) {
        val cmd = Toast1Command(messageId)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.toast(messageId) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Shares the tag "toast" with ToastCommand; only the class and the argument type differ.
     */
    inner class Toast1Command(
        val messageId: Int,
    ) : ViewCommand<IRequisitesView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IRequisitesView) {
            view.toast(messageId)
        }
    }

    override fun showSnack(message: String, action: Action) {
        val cmd = ShowSnackCommand(message, action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showSnack(message, action) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action,
    ) : ViewCommand<IRequisitesView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IRequisitesView) {
            view.showSnack(message, action)
        }
    }

    /**
     * The overload with a message id; it is delivered the same way as the String version above.
     */
    override fun showSnack(messageId: Int, action: Action) {
        val cmd = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.showSnack(messageId, action) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Shares the tag "showSnack" with ShowSnackCommand, and carries the Action along with the
     * message id.
     */
    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action,
    ) : ViewCommand<IRequisitesView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IRequisitesView) {
            view.showSnack(messageId, action)
        }
    }

    /**
     * As with every other call here, a URL sent while detached is not opened later.
     */
    override fun openUrl(url: String) {
        val cmd = OpenUrlCommand(url)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(cmd)
    }

    inner class OpenUrlCommand(
        val url: String,
    ) : ViewCommand<IRequisitesView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IRequisitesView) {
            view.openUrl(url)
        }
    }
}
