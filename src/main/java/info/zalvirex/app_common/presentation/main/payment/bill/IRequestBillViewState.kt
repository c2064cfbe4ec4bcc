/*
 * Moxy view state that sits between the bill request presenter and any attached IRequestBillView.
 * Each view method wraps its arguments in a ViewCommand, hands it to viewCommands, forwards the
 * call to every attached view, then hands the command back for post-apply bookkeeping. Every
 * command uses SkipStrategy, so nothing is queued for replay. A call made while no view is
 * attached is dropped, and a view that attaches later sees only later calls. The inner command
 * classes exist to re-invoke the matching view method when the command framework applies them.
 */
package info.zalvirex.app_common.presentation.main.payment.bill

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.feedback.Requisites
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implements IRequestBillView itself, so the presenter can call it as if it were the view. The two
 * methods declared on IRequestBillView come first; the rest override the inherited IView methods.
 */
internal class `IRequestBillView$$State` : MvpViewState<IRequestBillView>(), IRequestBillView {
    /**
     * [IRequestBillView]
     **/

    override fun setRequisites(requisites: Requisites) {
        val command = SetRequisitesCommand(requisites)
        // beforeApply runs first so the strategy sees the command before any view does; with
        // SkipStrategy it leaves the command queue unchanged.
        viewCommands.beforeApply(command)

        // Without an attached view the call ends here, afterApply is never reached, and since
        // nothing was queued the call is lost.
        if (hasNotView()) {
            return
        }

        // views may hold several attached instances, and each receives the same call in turn.
        views.forEach {
            it.setRequisites(requisites)
        }

        // Reached only when at least one view received the call.
        viewCommands.afterApply(command);
    }

    override fun finishWithSuccess() {
        val command = FinishWithSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.finishWithSuccess()
        }

        viewCommands.afterApply(command);
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showLoadingProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.toast(message)
        }
        viewCommands.afterApply(command)
    }

    override fun toast(messageId: Int) {
        // Toast1Command covers the string-resource overload; it shares the "toast" tag with
        // ToastCommand, so the tag alone does not tell the two apart.
        val command = Toast1Command(messageId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.toast(messageId)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnackCommand(message, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSnack(message, action)
        }
        viewCommands.afterApply(command)
    }

    override fun showSnack(messageId: Int, action: Action) {
        // Same pattern as the text snack but with a resource id; ShowSnack1Command shares the
        // "showSnack" tag with ShowSnackCommand.
        val command = ShowSnack1Command(messageId, action)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSnack(messageId, action)
        }
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        views.forEach {
            it.openUrl(url)
        }
        viewCommands.afterApply(command);
    }

    // =================================================================================================================
    // region [Set requisites]

    inner class SetRequisitesCommand(val requisites: Requisites) : ViewCommand<IRequestBillView>("setRequisites", SkipStrategy::class.java) {

        /**
         * Applies the stored requisites to the given view when the command framework runs this
         * command.
         */
        override fun apply(view: IRequestBillView) {
            view.setRequisites(requisites)
        }

    }

    // endregion
    // =================================================================================================================
    // region [Finish with success]

    inner class FinishWithSuccessCommand : ViewCommand<IRequestBillView>("finishWithSuccess", SkipStrategy::class.java) {

        /**
         * Holds no state; applying it repeats finishWithSuccess on the given view.
         */
        override fun apply(view: IRequestBillView) {
            view.finishWithSuccess()
        }

    }

    // endregion
    // =================================================================================================================

    // region [Show loading progress]

    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IRequestBillView>("showLoadingProgress", SkipStrategy::class.java) {

            override fun apply(view: IRequestBillView) {
                view.showLoadingProgress(show)
            }
        }

    // endregion
    // =================================================================================================================

    // region [Toast]

    inner class ToastCommand(val message: String) : ViewCommand<IRequestBillView>("toast", SkipStrategy::class.java) {

        override fun apply(view: IRequestBillView) {
            view.toast(message)
        }
    }

    /**
     * Needs its own class because the stored field type differs: an Int message id here versus a
     * String in ToastCommand.
     */
    inner class Toast1Command(val messageId: Int) : ViewCommand<IRequestBillView>("toast", SkipStrategy::class.java) {

        override fun apply(view: IRequestBillView) {
            view.toast(messageId)
        }
    }

    // endregion
    // =================================================================================================================

    // region [Show snack]

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IRequestBillView>("showSnack", SkipStrategy::class.java) {

            override fun apply(view: IRequestBillView) {
                view.showSnack(message, action)
            }
        }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IRequestBillView>("showSnack", SkipStrategy::class.java) {

            override fun apply(view: IRequestBillView) {
                view.showSnack(messageId, action)
            }
        }

    // endregion
    // =================================================================================================================

    // region [Open URL]
    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IRequestBillView>("openUrl", SkipStrategy::class.java) {

            /**
             * Passes the stored url on unchanged; opening it is left to the view.
             */
            override fun apply(view: IRequestBillView) {
                view.openUrl(url)
            }
        }

    // endregion
    // =================================================================================================================

}
