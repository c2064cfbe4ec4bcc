/*
 * Declares the billing calls for tariffs, balance, payments including Google Pay, payment cards,
 * per-camera billing and autopay, and payment receipts. Every method is a suspend function. Those
 * returning Retrofit Response<Void> carry no body, so callers judge the outcome by the HTTP status
 * alone.
 */
package info.zalvirex.app_data.repositories.rest.api

import com.google.gson.JsonObject
import info.zalvirex.app_data.repositories.StatusResponse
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
import soft.eac.appmvptemplate.common.net.IRestApi
import java.util.HashMap

interface IBillingRestApi : IRestApi {
    suspend fun getTariffs(): List<TariffBilling>

    suspend fun getTariffById(tariffId: Int): TariffBilling

    suspend fun getBalance(): Balance

    suspend fun doPay(data: PayBilling): PayBillingResult

    suspend fun payWithGoogle(request: GooglePayRequest): GooglePayResultResponse

    /**
     * Returns the status as a plain string-to-string map, so callers read fields by key rather
     * than through a typed model.
     */
    suspend fun getStatus(orderId: String): HashMap<String, String>

    suspend fun bindAccount(request: BindingRequest): Response<Void>

    /**
     * Returns an untyped Gson JsonObject, and callers pick fields out of it themselves.
     */
    suspend fun getTariffDescription(serialNumber: String): JsonObject

    suspend fun getAddresses(): List<Address>

    suspend fun getCameraBillingList(): List<CameraBilling>

    /**
     * Camera ids are String here but Int in changeTariff, changeAutoPayCamera and
     * deleteBillingCamera, so a caller holding one form must convert it.
     */
    suspend fun getCameraBillingById(camId: String): CameraBilling

    suspend fun changeTariff(camId: Int, requestParams: ChangeTariffRequest): ChangeTariffResponse

    suspend fun getRemainPay(request: RemainPayRequest): RemainPayResponse

    suspend fun getCards(): List<PaymentCard>

    suspend fun deleteCard(cardId: Int): Response<Void>

    /**
     * Passes StatusResponse from the data layer as the argument for the card's autopay state.
     */
    suspend fun changeAutoPayCard(cardId: Int, status: StatusResponse): Response<Void>

    /**
     * This is the only billing call that takes a nullable camera id.
     */
    suspend fun deleteBillingCamera(camId: Int?): Response<Void>

    // сменить автоплатеж
    suspend fun changeAutoPayCamera(camId: Int, request: CameraAutoPayRequest): BillingResult

    // сменить приоритет оплаты
    suspend fun changeBillingPriority(requestParams: ChangeBillingPriorityRequest): Response<Void>

    /**
     * The period bounds are plain strings, so the signature fixes no date format and callers must
     * pass what the implementation expects.
     */
    suspend fun getPaymentCheckList(from: String, to: String): List<PaymentCheck>

    suspend fun getUrlPaymentCheck(paymentCheckId: Int): PaymentCheckResult

    /**
     * Returns the same PaymentCheckResult type as getUrlPaymentCheck.
     */
    suspend fun sendPaymentCheckToEmail(email: String, paymentCheckId: Int): PaymentCheckResult
}
