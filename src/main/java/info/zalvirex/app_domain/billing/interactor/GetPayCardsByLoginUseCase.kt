/*
 * Loads payment cards and the card chosen for a login, wraps them as CardPayItem entries and
 * checks at most one. Priority goes to an auto-renewal card, then the stored choice, then the
 * first card.
 */
package info.zalvirex.app_domain.billing.interactor

import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.ResultData
import info.zalvirex.app_domain.payment.CardPayItem

class GetPayCardsByLoginUseCase(private val billingRepository: IBillingRepository) {

    suspend operator fun invoke(login: String): ResultData {
        val listDataResponse = billingRepository.getCards()
        // Values of -1 or below mean no stored choice, as tested below.
        val chosenCardId = billingRepository.getChosenCardIdByAccountId(login)
        var listCards = ArrayList<CardPayItem>()
        // A null card list leaves listCards empty.
        listDataResponse?.forEach { card -> listCards.add(CardPayItem(card)) }
        // indexOfFirst returns -1 when nothing matches, and only the first auto-renewal card is
        // used.
        val indexAuto = listCards.indexOfFirst { it.card.isAutoRenewal }
        val indexChosen = listCards.indexOfFirst { it.card.id == chosenCardId }

        return when {
            indexAuto >= 0 -> {
                listCards[indexAuto].isChecked = true
                ResultData(listCards[indexAuto].card.id, listCards, false)
            }
            // A stored id that matches no current card is ignored.
            chosenCardId > -1 && indexChosen >= 0 -> {
                listCards[indexChosen].isChecked = true
                ResultData(chosenCardId, listCards, false)
            }
            listCards.isNotEmpty() -> {
                listCards.first().isChecked = true
                ResultData(listCards.first().card.id, listCards, false)
            }
            else -> {
                // With no cards, the id is null and the third flag is true.
                ResultData(null,listCards, true)
            }

        }
    }

}
