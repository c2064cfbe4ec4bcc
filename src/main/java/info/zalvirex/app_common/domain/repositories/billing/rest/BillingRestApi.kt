/*
 * Adapts the billing Retrofit service to the IBillingRestApi contract. Each override forwards its
 * arguments to the api property that ABaseRestApi supplies for IBillingRestApiService and returns
 * the result unchanged. Nothing here catches, retries or caches. Network and decoding failures
 * therefore reach the caller as exceptions from the suspend call. For model-returning methods,
 * non-2xx replies also surface as Retrofit HttpException. The Response<Void> methods instead
 * return the status for the caller to check. sendPaymentCheckToEmail is the only method that does
 * more than pass through: it reorders its arguments.
 */
package info.zalvirex.app_common.domain.repositories.billing.rest

import com.google.gson.JsonObject
import info.zalvirex.app_data.repositories.StatusResponse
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
import info.zalvirex.app_domain.billing.PayBilling
import info.zalvirex.app_domain.billing.PayBillingResult
import info.zalvirex.app_domain.billing.PaymentCard
import info.zalvirex.app_domain.billing.PaymentCheck
import info.zalvirex.app_domain.billing.PaymentCheckResult
import info.zalvirex.app_domain.billing.RemainPayRequest
import info.zalvirex.app_domain.billing.RemainPayResponse
import info.zalvirex.app_domain.billing.TariffBilling
import retrofit2.Response
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient
import java.util.HashMap

class BillingRestApi(restClient: IRestClient) : ABaseRestApi<IBillingRestApiService>(restClient),
    IBillingRestApi {

    override suspend fun getBalance(): Balance = api.getBalance()

    /**
     * The id is a String here but an Int in the camera calls below. Both end up as the same path
     * segment, so "15" and 15 address billing/cameras/15.
     */
    override suspend fun getCameraBillingById(camId: String): CameraBilling =
        api.getCameraBillingById(camId)

    override suspend fun getCameraBillingList(): List<CameraBilling> = api.getCameraBillingList()

    override suspend fun changeTariff(
        camId: Int,
        requestParams: ChangeTariffRequest
    ): ChangeTariffResponse = api.changeTariff(camId, requestParams)

    /**
     * Returns Response<Void> rather than a model, so a rejected change does not throw; callers
     * must test isSuccessful or code themselves.
     */
    override suspend fun changeBillingPriority(requestParams: ChangeBillingPriorityRequest): Response<Void> =
        api.changeBillingPriority(requestParams)

    override suspend fun changeAutoPayCamera(
        camId: Int,
        request: CameraAutoPayRequest
    ): BillingResult = api.changeAutoPayCamera(camId, request)

    override suspend fun deleteBillingCamera(camId: Int?): Response<Void> =
        api.deleteBillingCamera(camId)

    override suspend fun getCards(): List<PaymentCard> = api.getCards()

    override suspend fun deleteCard(cardId: Int): Response<Void> = api.deleteCard(cardId)

    override suspend fun changeAutoPayCard(cardId: Int, status: StatusResponse): Response<Void> =
        api.changeAutoPayCard(cardId, status)

    override suspend fun getTariffs(): List<TariffBilling> = api.getTariffs()

    override suspend fun getTariffById(tariffId: Int): TariffBilling = api.getTariffById(tariffId)

    override suspend fun doPay(data: PayBilling): PayBillingResult = api.doPay(data)

    /**
     * orderId travels as the pay_code query parameter. The reply comes back as a plain string map,
     * so callers look up keys by name.
     */
    override suspend fun getStatus(orderId: String): HashMap<String, String> =
        api.getStatus(orderId)

    override suspend fun payWithGoogle(request: GooglePayRequest): GooglePayResultResponse =
        api.payWithGoogle(request)

    override suspend fun getPaymentCheckList(from: String, to: String): List<PaymentCheck> =
        api.getPaymentCheckList(from, to)

    /**
     * The service takes the id first and the email second, so the arguments are swapped here. The
     * id fills the path and the email becomes the query parameter.
     */
    override suspend fun sendPaymentCheckToEmail(
        email: String,
        paymentCheckId: Int
    ): PaymentCheckResult = api.sendPaymentCheck(paymentCheckId, email)

    override suspend fun getUrlPaymentCheck(paymentCheckId: Int): PaymentCheckResult =
        api.getUrlPaymentCheck(paymentCheckId)

    override suspend fun getRemainPay(request: RemainPayRequest): RemainPayResponse =
        api.getRemainPay(request)

    override suspend fun getTariffDescription(serialNumber: String): JsonObject =
        api.getTariffDescription(serialNumber)

    override suspend fun getAddresses(): List<Address> = api.getAddresses()

    override suspend fun bindAccount(request: BindingRequest): Response<Void> =
        api.bindAccount(request)
}
