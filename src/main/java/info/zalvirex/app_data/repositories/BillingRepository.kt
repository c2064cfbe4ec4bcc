/*
 * Implements IBillingRepository mostly by forwarding each call to IBillingRestApi, wrapping
 * arguments in request objects and cutting some replies down to a Boolean or a single field. The
 * chosen payment card for each login is kept in IStorage, not fetched remotely. No call here
 * catches exceptions, so REST failures reach the callers of the suspend functions.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.repositories.rest.api.IBillingRestApi
import info.zalvirex.app_domain.billing.Address
import info.zalvirex.app_domain.billing.Balance
import info.zalvirex.app_domain.billing.BillingResult
import info.zalvirex.app_domain.billing.BindingRequest
import info.zalvirex.app_domain.billing.CameraAutoPayRequest
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.billing.ChangeBillingPriorityRequest
import info.zalvirex.app_domain.billing.ChangeTariffRequest
import info.zalvirex.app_domain.billing.ChangeTariffResponse
import info.zalvirex.app_domain.billing.GooglePayRequest
import info.zalvirex.app_domain.billing.GooglePayResultResponse
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.PayBilling
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.billing.PaymentCard
import info.zalvirex.app_domain.billing.PaymentCheck
import info.zalvirex.app_domain.billing.PaymentCheckResult
import info.zalvirex.app_domain.billing.RemainPayRequest
import info.zalvirex.app_domain.billing.RemainPayResponse
import info.zalvirex.app_domain.billing.TariffBilling
import info.zalvirex.app_domain.common.IStorage

class BillingRepository(
    var billingRestApi: IBillingRestApi,
    val storage: IStorage
) : BaseRepository(), IBillingRepository {

    /**
     * The login string itself is the storage key; -1 comes back when nothing was saved for that
     * login.
     */
    override fun getChosenCardIdByAccountId(login: String): Int {
        return storage.getInt(login, -1)
    }

    /**
     * Overwrites any earlier choice for the same login, which getChosenCardIdByAccountId then
     * reads back.
     */
    override fun saveChooseCardId(cardId: Int, login: String) {
        storage.putInt(login, cardId)
    }

    override suspend fun getBalance(): Balance {
        return billingRestApi.getBalance()
    }

    override suspend fun getCameraBillingById(camId: String): CameraBilling {
        return billingRestApi.getCameraBillingById(camId)
    }

    override suspend fun getCameraBillingList(): List<CameraBilling> {
        return billingRestApi.getCameraBillingList()
    }

    override suspend fun changeTariff(camId: Int, tariffId: Int): ChangeTariffResponse {
        // Only the tariff id goes into the request body; the camera id is passed as a separate
        // argument.
        return billingRestApi.changeTariff(camId, ChangeTariffRequest(tariffId))
    }

    /**
     * Only the HTTP success flag is returned; the body of the reply is ignored.
     */
    override suspend fun changeBillingPriority(ids: List<String>): Boolean {
        return billingRestApi.changeBillingPriority(ChangeBillingPriorityRequest(ids)).isSuccessful
    }

    override suspend fun changeAutoPayCamera(camId: Int, status: Int, date: String?): BillingResult {
        return billingRestApi.changeAutoPayCamera(camId, CameraAutoPayRequest(status, date))
    }

    override suspend fun deleteBillingCamera(camId: Int?): Boolean {
        // A null camId is handed to the API unchanged.
        return billingRestApi.deleteBillingCamera(camId).isSuccessful
    }

    override suspend fun getCards(): List<PaymentCard> {
        return billingRestApi.getCards()
    }

    override suspend fun deleteCard(cardId: Int): Boolean {
        return billingRestApi.deleteCard(cardId).isSuccessful
    }

    override suspend fun changeAutoPayCard(card: PaymentCard): Boolean {
        // The card's autoRenewal value is sent as its string form inside StatusResponse, and the
        // result is just the HTTP success flag.
        return billingRestApi.changeAutoPayCard(card.id, StatusResponse(card.autoRenewal.toString())).isSuccessful
    }

    override suspend fun getTariffs(): List<TariffBilling> {
        return billingRestApi.getTariffs()
    }

    override suspend fun getTariffById(tariffId: Int): TariffBilling {
        return billingRestApi.getTariffById(tariffId)
    }

    override suspend fun doPay(data: PayBilling): PayBillingResult {
        return billingRestApi.doPay(data)
    }

    override suspend fun isPaidSuccessfully(orderId: String): Boolean {

        // The status reply is cast to HashMap and its "result" entry is read as a String. A
        // missing entry becomes -1, so it counts as not paid. A non-numeric string makes toInt
        // throw. Only a value that parses to 1 returns true; for example "1" gives true, while "0"
        // or an absent entry gives false.
        val map = billingRestApi.getStatus(orderId)
        val result = (map as HashMap<*, *>)[RESULT] as String?
        val result2 = result?.toInt() ?: -1
        return result2 == PAY_STATUS_SUCCESS
    }

    override suspend fun payWithGoogle(money: String, token: String): GooglePayResultResponse {
        return billingRestApi.payWithGoogle(GooglePayRequest(money, token))
    }

    override suspend fun getPaymentCheckList(from: String, to: String): List<PaymentCheck> {
        return billingRestApi.getPaymentCheckList(from, to)
    }

    override suspend fun sendPaymentCheckToEmail(email: String, paymentCheckId: Int): PaymentCheckResult {
        return billingRestApi.sendPaymentCheckToEmail(email, paymentCheckId)
    }

    override suspend fun getUrlPaymentCheck(paymentCheckId: Int): PaymentCheckResult {
        return billingRestApi.getUrlPaymentCheck(paymentCheckId)
    }

    override suspend fun getRemainPay(tariffId: Int, camId: Int, date: String): RemainPayResponse {
        // The request is built in a different order from the parameters: date, then tariffId, then
        // camId.
        return billingRestApi.getRemainPay(RemainPayRequest(date, tariffId, camId))
    }

    override suspend fun getTariffDescription(serialNumber: String): String {
        // Only the "description" field of the returned JSON object is kept, converted with
        // asString.
        return billingRestApi.getTariffDescription(serialNumber).get(DESCRIPTION).asString
    }

    override suspend fun getAddresses(): List<Address> = billingRestApi.getAddresses()

    /**
     * Wraps the id in BindingRequest and reports only whether the HTTP call succeeded.
     */
    override suspend fun bindAccount(accountId: Int): Boolean =
        billingRestApi.bindAccount(BindingRequest(accountId)).isSuccessful

    companion object {
        /**
         * RESULT and DESCRIPTION are JSON keys read above, and PAY_STATUS_SUCCESS is the value
         * isPaidSuccessfully compares against.
         */
        const val RESULT = "result"
        const val PAY_STATUS_ERROR = 0
        const val PAY_STATUS_SUCCESS = 1
        const val DESCRIPTION = "description"
    }
}
