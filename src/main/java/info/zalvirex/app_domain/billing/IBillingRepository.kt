/*
 * Declares the billing data operations that callers depend on: camera billing, addresses, payments
 * and payment checks, saved cards, tariffs, balance and auto-pay settings. Every method suspends
 * except the two chosen-card methods, which run synchronously and tie a card id to a login.
 */
package info.zalvirex.app_domain.billing

interface IBillingRepository {
    suspend fun getCameraBillingList(): List<CameraBilling>
    /**
     * Nullable return, so callers must handle a camera id with no billing entry.
     */
    suspend fun getCameraBillingById(camId: String): CameraBilling?
    suspend fun changeBillingPriority(ids: List<String>): Boolean
    suspend fun getAddresses(): List<Address>
    suspend fun doPay(data: PayBilling): PayBillingResult
    suspend fun sendPaymentCheckToEmail(email: String, paymentCheckId: Int): PaymentCheckResult
    suspend fun getUrlPaymentCheck(paymentCheckId: Int): PaymentCheckResult
    suspend fun getCards(): List<PaymentCard>
    suspend fun deleteCard(cardId: Int): Boolean
    suspend fun bindAccount(accountId: Int): Boolean
    suspend fun isPaidSuccessfully(orderId: String): Boolean
    /**
     * Takes a nullable Int camera id, unlike the String id used by getCameraBillingById.
     */
    suspend fun deleteBillingCamera(camId: Int?): Boolean
    suspend fun getPaymentCheckList(from: String, to: String): List<PaymentCheck>
    suspend fun getTariffs(): List<TariffBilling>
    suspend fun getTariffById(tariffId: Int): TariffBilling?
    suspend fun changeAutoPayCamera(camId: Int, status: Int, date: String?): BillingResult?
    suspend fun changeTariff(camId: Int, tariffId: Int): ChangeTariffResponse?
    suspend fun getBalance(): Balance?
    suspend fun getRemainPay(tariffId: Int, camId: Int, date: String): RemainPayResponse
    suspend fun getTariffDescription(serialNumber: String): String
    suspend fun changeAutoPayCard(card: PaymentCard): Boolean
    suspend fun payWithGoogle(money: String, token: String): GooglePayResultResponse
    /**
     * Not suspending, so it can be called outside a coroutine; it reads the value keyed by the
     * same login that saveChooseCardId writes.
     */
    fun getChosenCardIdByAccountId(login: String): Int
    fun saveChooseCardId(cardId: Int, login: String)
}
