/*
 * Forwards payment-card list screen calls from a presenter to any attached views through Moxy's
 * view state, keeping some calls for views that attach later. Every override builds a command and
 * passes it to viewCommands.beforeApply so that its strategy can update the shared queue. It
 * returns early when no view is attached; otherwise it calls the same method on each view and then
 * runs afterApply. The list-content commands (setData, add2End, clearData, updateItemView) use
 * AddToEndSingleStrategy and are replayed to a newly attached view. Dialogs, refreshes, messages,
 * URL opening, progress and payment results use SkipStrategy and reach only the views attached at
 * call time.
 */
package info.zalvirex.app_common.presentation.main.other.payment_cards

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.billing.PaymentCard

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Each method name also serves as its command's tag, which AddToEndSingleStrategy uses to find the
 * earlier queued command to replace.
 */
class `IPaymentCardListView$$State` : MvpViewState<IPaymentCardListView>(), IPaymentCardListView {

    /**
     * Skipped, so a refresh requested while no view is attached is lost rather than deferred.
     */
    override fun refreshCards() {
        RefreshCardsCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.refreshCards()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * The callback is handed to each attached view unchanged; because SkipStrategy does not queue
     * the command, a view that attaches later never shows this dialog or receives the callback.
     */
    override fun showConfirmDialogDeleteCard(onAgreeClicked: () -> Unit) {
        ShowConfirmDialogDeleteCardCommand(onAgreeClicked).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.showConfirmDialogDeleteCard(onAgreeClicked)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showAddedCardDialog() {
        ShowAddedCardDialogCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.showAddedCardDialog()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Queued with AddToEndSingleStrategy: a later setData replaces the earlier queued one, so a
     * view attaching after setData(a) and then setData(b) receives only setData(b).
     */
    override fun setData(dataSet: List<PaymentCard>) {
        SetDataCommand(dataSet).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.setData(dataSet)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Each queued list command sits at the position of its latest call, so replay follows the
     * order of those latest calls; for example, setData(a), add2End(b), setData(c) leaves the
     * queue as add2End(b), setData(c).
     */
    override fun add2End(dataSet: List<PaymentCard>) {
        Add2EndCommand(dataSet).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.add2End(dataSet)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Because of the different tags, clearData does not remove queued setData or add2End commands;
     * it is appended after them and replayed in that order.
     */
    override fun clearData() {
        ClearDataCommand().let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.clearData()
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Only the most recent updateItemView survives in the queue, whichever card it carried;
     * updating card A and then card B leaves just B to replay.
     */
    override fun updateItemView(data: PaymentCard) {
        UpdateItemViewCommand(data).let {
            viewCommands.beforeApply(it)

            // For AddToEndSingle commands, beforeApply has already queued the command, so
            // returning here still lets it reach a view on attach; afterApply is not run.
            if (hasNotView()) return

            // Every attached view receives the same card object.
            views.forEach { view ->
                view.updateItemView(data)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showLoadingProgress(show: Boolean) {
        ShowLoadingProgressCommand(show).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.showLoadingProgress(show)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun toast(message: String) {
        ToastCommand(message).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.toast(message)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun toast(messageId: Int) {
        Toast1Command(messageId).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.toast(messageId)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showSnack(message: String, action: Action) {
        ShowSnackCommand(message, action).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.showSnack(message, action)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun showSnack(messageId: Int, action: Action) {
        ShowSnack1Command(messageId, action).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.showSnack(messageId, action)
            }

            viewCommands.afterApply(it)
        }
    }

    override fun openUrl(url: String) {
        OpenUrlCommand(url).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.openUrl(url)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * Skipped, so a payment result that arrives while no view is attached is not delivered later.
     */
    override fun onPayInquiring(data: PayBillingResult) {
        OnPayInquiringCommand(data).let {
            viewCommands.beforeApply(it)

            if (hasNotView()) return

            views.forEach { view ->
                view.onPayInquiring(data)
            }

            viewCommands.afterApply(it)
        }
    }

    /**
     * apply hands the stored arguments to a single view; Moxy calls it for each queued command
     * when a view attaches.
     */
    inner class OnPayInquiringCommand(val data: PayBillingResult) :
        ViewCommand<IPaymentCardListView>(
            "onPayInquiring",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.onPayInquiring(data)
        }
    }

    inner class RefreshCardsCommand :
        ViewCommand<IPaymentCardListView>(
            "refreshCards",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.refreshCards()
        }
    }

    inner class ShowAddedCardDialogCommand :
        ViewCommand<IPaymentCardListView>(
            "showAddedCardDialog",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.showAddedCardDialog()
        }
    }

    inner class ShowConfirmDialogDeleteCardCommand(val onAgreeClicked: () -> Unit) :
        ViewCommand<IPaymentCardListView>(
            "showConfirmDialogDeleteCard",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.showConfirmDialogDeleteCard(onAgreeClicked)
        }
    }

    /**
     * The list reference is stored as passed, so replay hands the same list object to a newly
     * attached view.
     */
    inner class SetDataCommand(val dataSet: List<PaymentCard>) :
        ViewCommand<IPaymentCardListView>(
            "setData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.setData(dataSet)
        }
    }

    inner class Add2EndCommand(val dataSet: List<PaymentCard>) :
        ViewCommand<IPaymentCardListView>(
            "add2End",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.add2End(dataSet)
        }
    }

    inner class ClearDataCommand :
        ViewCommand<IPaymentCardListView>(
            "clearData",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.clearData()
        }
    }

    inner class UpdateItemViewCommand(val item: PaymentCard) :
        ViewCommand<IPaymentCardListView>(
            "updateItemView",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.updateItemView(item)
        }
    }

    /**
     * Under SkipStrategy, a view that attaches while a load is running is not told to show
     * progress by this state.
     */
    inner class ShowLoadingProgressCommand(val show: Boolean) :
        ViewCommand<IPaymentCardListView>(
            "showLoadingProgress",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand(val message: String) :
        ViewCommand<IPaymentCardListView>(
            "toast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.toast(message)
        }
    }

    inner class Toast1Command(val messageId: Int) :
        ViewCommand<IPaymentCardListView>(
            "toast",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand(val message: String, val action: Action) :
        ViewCommand<IPaymentCardListView>(
            "showSnack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.showSnack(message, action)
        }
    }

    inner class ShowSnack1Command(val messageId: Int, val action: Action) :
        ViewCommand<IPaymentCardListView>(
            "showSnack",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.showSnack(messageId, action)
        }
    }

    inner class OpenUrlCommand(val url: String) :
        ViewCommand<IPaymentCardListView>(
            "openUrl",
            SkipStrategy::class.java
        ) {
        override fun apply(view: IPaymentCardListView) {
            view.openUrl(url)
        }
    }

}
