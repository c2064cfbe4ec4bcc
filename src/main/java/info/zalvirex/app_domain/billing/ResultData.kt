/*
 * Card choice outcome: optional chosen card id, card list, and new-card flag.
 */
package info.zalvirex.app_domain.billing

import info.zalvirex.app_domain.payment.CardPayItem

data class ResultData(val chosenCardId: Int?, val cards: List<CardPayItem>, val useNewCard: Boolean)
