package info.zalvirex.app_common.presentation.main.payment

import info.zalvirex.app_domain.payment.CardPayItem

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

/**
 * Commands default to Skip; showCards overrides this to keep the latest card list for reattached
 * views.
 */
@Skip
interface IPayment : ICardPayment {
    /**
     * Показать список карт
     */
    @AddToEndSingle
    fun showCards(cards: List<CardPayItem>)
    /**
     * Показать индикатор загрузки карт
     */
    fun showCardsLoadingProgress(show: Boolean)

    /**
     * Skipped like the other commands here, so it is lost if no view is attached at call time.
     */
    fun launchPaymentCardListScreen()
    /**
     * Показать диалог ввода email для отправки чека
     */
    fun showInputEmailDialog(email: String? = null)
    /**
     * Статус платежа
     */
    fun showStatusPaymentDialog(message: String, onDismiss: () -> Unit)

    /**
     * Resource id variant; onDismiss runs when the dialog closes.
     */
    fun showStatusPaymentDialog(messageId: Int, onDismiss: () -> Unit)
}
