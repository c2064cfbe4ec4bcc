/*
 * Fetches a payment receipt URL by id from the billing repository and returns it.
 */
package info.zalvirex.app_domain.billing.interactor

import info.zalvirex.app_domain.billing.IBillingRepository

class GetCheckUrlUseCase(private val billingRepository: IBillingRepository) {

    suspend operator fun invoke(id: Int): String {
        val urlResponse = billingRepository.getUrlPaymentCheck(id)

        // A blank or whitespace-only URL throws IllegalArgumentException to the caller instead of
        // returning.
        if (urlResponse.url.isNotBlank()) {
            return urlResponse.url
        } else throw IllegalArgumentException("Ошибка при скачивании чека")
    }
}
