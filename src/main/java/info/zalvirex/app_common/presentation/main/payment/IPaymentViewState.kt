/*
 * Moxy view state for IPaymentView: the presenter calls these methods in place of the real view,
 * and each call is turned into a ViewCommand before it reaches any screen. Every override keeps
 * the same order: build the command, let viewCommands.beforeApply consult its strategy, stop if no
 * view is attached, forward the call to each attached view, then call afterApply. Every command
 * except ShowCardsCommand uses SkipStrategy, so it reaches only the views attached at that moment
 * and is never kept. ShowCardsCommand uses AddToEndSingleStrategy, so the latest card list is held
 * and replayed through apply when a view attaches.
 */
package info.zalvirex.app_common.presentation.main.payment

import info.zalvirex.app_common.presentation.common.actions.Action
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.CameraTariff
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.payment.CardPayItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import java.util.Date

/**
 * Implements IPaymentView in full, including the members IPaymentView does not declare itself,
 * such as showCards, toast and openUrl, so every call on the interface passes through a command.
 */
class `IPaymentView$$State` : MvpViewState<IPaymentView>(), IPaymentView {
    /**
     * The three amounts go into the command before any view check, so the strategy sees the same
     * values the views receive.
     */
    override fun showBalanceInfo(
        recommendedPay: Float,
        totalRecommendedPay: Float,
        currentBalance: Float
    ) {
        val command =
            ShowBalanceInfoCommand(recommendedPay, totalRecommendedPay, currentBalance)
        // beforeApply runs even when no view is attached, because this is where a storing strategy
        // records the command; it must come before the hasNotView return.
        viewCommands.beforeApply(command)
        // With no attached view the call ends here and afterApply is skipped. Under SkipStrategy
        // the command is then lost, so a call made while the screen is detached never shows up.
        if (hasNotView()) return
        // Each attached view gets the call directly with the original arguments; the command's
        // apply is not used on this path.
        views.forEach { it.showBalanceInfo(recommendedPay, totalRecommendedPay, currentBalance) }
        // afterApply lets the strategy act after delivery; for SkipStrategy the command list stays
        // unchanged.
        viewCommands.afterApply(command)
    }

    /**
     * selectedCard is nullable and is passed through as it is; the view decides what a null card
     * shows.
     */
    override fun showInfoTitle(
        dateDebit: Date,
        selectedCard: CardPayItem?,
        totalRecommendedPay: Float,
        currentBalance: Float

    ) {
        val command =
            ShowInfoTitleCommand(dateDebit, selectedCard, totalRecommendedPay, currentBalance)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showInfoTitle(
                dateDebit,
                selectedCard,
                totalRecommendedPay,
                currentBalance
            )
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each pair couples a camera's tariff with its billing entry; the list reaches the views
     * unchanged, in the order given.
     */
    override fun setDetailInfo(info: List<Pair<CameraTariff, CameraBilling>>) {
        val command = SetDetailInfoCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setDetailInfo(info) }
        viewCommands.afterApply(command)
    }

    /**
     * The Boolean is a state for the view to reach. Because the command is skipped when detached,
     * a view that attaches later does not receive the last value sent.
     */
    override fun expandDetailPayments(expand: Boolean) {
        val command = ExpandDetailPaymentsCommand(expand)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.expandDetailPayments(expand) }
        viewCommands.afterApply(command)
    }

    /**
     * Balance, pay, cards and general loading each have their own progress method and command tag,
     * so one indicator can be driven without sending the others.
     */
    override fun showBalanceLoadingProgress(show: Boolean) {
        val command = ShowBalanceLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showBalanceLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun showPayLoadingProgress(show: Boolean) {
        val command = ShowPayLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPayLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun checkNewCard(value: Boolean) {
        val command = CheckNewCardCommand(value)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.checkNewCard(value) }
        viewCommands.afterApply(command)
    }

    /**
     * Argument-free commands like this one and the launch navigation calls carry no data. Skipping
     * them when detached means a navigation request made with no view is dropped, not deferred.
     */
    override fun performBalance() {
        val command = PerformBalanceCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.performBalance() }
        viewCommands.afterApply(command)
    }

    override fun launchPaymentCheckListScreen() {
        val command = LaunchPaymentCheckListScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.launchPaymentCheckListScreen() }
        viewCommands.afterApply(command)
    }

    override fun launchRequestBillScreen() {
        val command = LaunchRequestBillScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.launchRequestBillScreen() }
        viewCommands.afterApply(command)
    }

    /**
     * The only call whose command is kept. Under AddToEndSingleStrategy, beforeApply drops any
     * earlier ShowCardsCommand and appends this one even when no view is attached, so a view that
     * attaches later still gets the latest card list.
     */
    override fun showCards(cards: List<CardPayItem>) {
        val command = ShowCardsCommand(cards)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCards(cards) }
        viewCommands.afterApply(command)
    }

    /**
     * email may be null and is forwarded to the dialog call as it is.
     */
    override fun showInputEmailDialog(email: String?) {
        val command = ShowInputEmailDialogCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showInputEmailDialog(email) }
        viewCommands.afterApply(command)
    }

    /**
     * Two overloads share this name: this one takes a message id and the next takes a message
     * text. Each has its own command class, the second with the suffix 1. onDismiss is handed to
     * the current views only.
     */
    override fun showStatusPaymentDialog(messageId: Int, onDismiss: () -> Unit) {
        val command = ShowStatusPaymentDialogCommand(messageId, onDismiss)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showStatusPaymentDialog(messageId, onDismiss) }
        viewCommands.afterApply(command)
    }

    override fun showStatusPaymentDialog(message: String, onDismiss: () -> Unit) {
        val command = ShowStatusPaymentDialog1Command(message, onDismiss)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showStatusPaymentDialog(message, onDismiss) }
        viewCommands.afterApply(command)
    }

    override fun showCardsLoadingProgress(show: Boolean) {
        val command = ShowCardsLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCardsLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun launchPaymentCardListScreen() {
        val command = LaunchPaymentCardListScreenCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.launchPaymentCardListScreen() }
        viewCommands.afterApply(command)
    }

    /**
     * The result is stored in the command's data field and forwarded unchanged to every attached
     * view.
     */
    override fun onPayInquiring(result: PayBillingResult) {
        val command = OnPayInquiringCommand(result)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.onPayInquiring(result) }
        viewCommands.afterApply(command)
    }

    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoadingProgress(show) }
        viewCommands.afterApply(command)
    }

    /**
     * toast and showSnack each come as a text overload and an id overload, mirrored by
     * ToastCommand/Toast1Command and ShowSnackCommand/ShowSnack1Command.
     */
    override fun toast(message: String) {
        val command = ToastCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.toast(message) }
        viewCommands.afterApply(command)
    }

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

    /**
     * The url is forwarded unchanged; with no attached view the request is dropped.
     */
    override fun openUrl(url: String) {
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openUrl(url) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments of one showBalanceInfo call. The first constructor argument to
     * ViewCommand is the tag, the second the strategy class that beforeApply and afterApply
     * consult.
     */
    inner class ShowBalanceInfoCommand(
        val recommendedPay: Float,
        val totalRecommendedPay: Float,
        val currentBalance: Float
    ) : ViewCommand<IPaymentView>("showBalanceInfo", SkipStrategy::class.java) {
        /**
         * apply repeats the original call on a given view from the stored arguments, which is how
         * the command list replays a kept command.
         */
        override fun apply(view: IPaymentView) {
            view.showBalanceInfo(recommendedPay, totalRecommendedPay, currentBalance)
        }
    }

    inner class ShowInfoTitleCommand(

        val dateDebit: Date,
        val selectedCard: CardPayItem?,
        val totalRecommendedPay: Float,
        val currentBalance: Float

    ) : ViewCommand<IPaymentView>("showInfoTitle", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showInfoTitle(
                dateDebit,
                selectedCard,
                totalRecommendedPay,
                currentBalance
            )
        }
    }

    inner class SetDetailInfoCommand(
        val info: List<Pair<CameraTariff, CameraBilling>>
    ) : ViewCommand<IPaymentView>("setDetailInfo", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.setDetailInfo(info)
        }
    }

    inner class ExpandDetailPaymentsCommand(
        val expand: Boolean
    ) : ViewCommand<IPaymentView>("expandDetailPayments", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.expandDetailPayments(expand)
        }
    }

    inner class ShowBalanceLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IPaymentView>("showBalanceLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showBalanceLoadingProgress(show)
        }
    }

    inner class ShowPayLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IPaymentView>("showPayLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showPayLoadingProgress(show)
        }
    }

    inner class CheckNewCardCommand(
        val value: Boolean
    ) : ViewCommand<IPaymentView>("checkNewCard", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.checkNewCard(value)
        }
    }

    inner class PerformBalanceCommand() :
        ViewCommand<IPaymentView>("performBalance", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.performBalance()
        }
    }

    inner class LaunchPaymentCheckListScreenCommand() :
        ViewCommand<IPaymentView>("launchPaymentCheckListScreen", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.launchPaymentCheckListScreen()
        }
    }

    inner class LaunchRequestBillScreenCommand() :
        ViewCommand<IPaymentView>("launchRequestBillScreen", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.launchRequestBillScreen()
        }
    }

    /**
     * The one command built with AddToEndSingleStrategy, and so the only one the command list
     * keeps for views that attach later.
     */
    inner class ShowCardsCommand(val cards: List<CardPayItem>) :
        ViewCommand<IPaymentView>("showCards", AddToEndSingleStrategy::class.java) {
        /**
         * Replays the stored card list. For example, cards sent while the screen is detached reach
         * it when it attaches again.
         */
        override fun apply(view: IPaymentView) {
            view.showCards(cards)
        }
    }

    inner class ShowInputEmailDialogCommand(
        val email: String?
    ) : ViewCommand<IPaymentView>("showInputEmailDialog", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showInputEmailDialog(email)
        }
    }

    /**
     * This class and ShowStatusPaymentDialog1Command share the tag showStatusPaymentDialog, as the
     * toast and showSnack pairs do. Under SkipStrategy neither command is stored, so the overloads
     * never displace each other.
     */
    inner class ShowStatusPaymentDialogCommand(
        val messageId: Int, val onDismiss: () -> Unit
    ) : ViewCommand<IPaymentView>("showStatusPaymentDialog", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showStatusPaymentDialog(messageId, onDismiss)
        }
    }

    inner class ShowStatusPaymentDialog1Command(
        val message: String, val onDismiss: () -> Unit
    ) : ViewCommand<IPaymentView>("showStatusPaymentDialog", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showStatusPaymentDialog(message, onDismiss)
        }
    }

    inner class ShowCardsLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IPaymentView>("showCardsLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showCardsLoadingProgress(show)
        }
    }

    inner class LaunchPaymentCardListScreenCommand() :
        ViewCommand<IPaymentView>("launchPaymentCardListScreen", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.launchPaymentCardListScreen()
        }
    }

    /**
     * The field is named data, although the interface parameter is result; apply passes it back as
     * the same PayBillingResult.
     */
    inner class OnPayInquiringCommand(
        val data: PayBillingResult
    ) : ViewCommand<IPaymentView>("onPayInquiring", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.onPayInquiring(data)
        }
    }

    inner class ShowLoadingProgressCommand(
        val show: Boolean
    ) : ViewCommand<IPaymentView>("showLoadingProgress", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ToastCommand(
        val message: String
    ) : ViewCommand<IPaymentView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.toast(message)
        }
    }

    /**
     * Id overload of ToastCommand, with the same tag but a separate class. A strategy that matches
     * commands by class, as AddToEndSingleStrategy does, would treat the two as different
     * commands.
     */
    inner class Toast1Command(
        val messageId: Int
    ) : ViewCommand<IPaymentView>("toast", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.toast(messageId)
        }
    }

    inner class ShowSnackCommand(
        val message: String,
        val action: Action
    ) : ViewCommand<IPaymentView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showSnack(message, action)
        }
    }

    /**
     * Id overload of ShowSnackCommand; the Action travels with it unchanged.
     */
    inner class ShowSnack1Command(
        val messageId: Int,
        val action: Action
    ) : ViewCommand<IPaymentView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.showSnack(messageId, action)
        }
    }

    /**
     * Holds the url string for apply, with no check or parsing.
     */
    inner class OpenUrlCommand(
        val url: String
    ) : ViewCommand<IPaymentView>("openUrl", SkipStrategy::class.java) {
        override fun apply(view: IPaymentView) {
            view.openUrl(url)
        }
    }

}
