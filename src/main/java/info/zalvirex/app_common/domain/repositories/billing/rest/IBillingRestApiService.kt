/*
 * Declares the billing HTTP endpoints as a Retrofit interface, which BillingRestApi reaches
 * through ABaseRestApi's api property. Paths are relative, so they resolve against the rest
 * client's base URL. Braced placeholders are filled from @Path arguments, @Query arguments are
 * appended URL-encoded, and @Body objects are serialized by the configured converter. Suspend
 * methods returning a model decode the body and throw on non-2xx replies. Response<Void> methods
 * decode nothing and leave status handling to the caller.
 */
package info.zalvirex.app_common.domain.repositories.billing.rest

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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.HashMap

interface IBillingRestApiService {

    @GET("billing/balance")
    suspend fun getBalance(): Balance

    @GET("billing/cameras/{id_camera_vc}")
    suspend fun getCameraBillingById(
        @Path("id_camera_vc") camId: String
    ): CameraBilling

    @GET("billing/cameras")
    suspend fun getCameraBillingList(): List<CameraBilling>

    /**
     * An Int camId is written with toString, so 15 gives billing/cameras/15/tariff with the
     * request serialized as the body.
     */
    @PUT("billing/cameras/{id_camera_vc}/tariff")
    suspend fun changeTariff(
        @Path("id_camera_vc") camId: Int,
        @Body requestParams: ChangeTariffRequest
    ): ChangeTariffResponse

    /**
     * The literal priority segment sits where other calls put a camera id under billing/cameras.
     * No id is sent, only the request body.
     */
    @PUT("billing/cameras/priority")
    suspend fun changeBillingPriority(
        @Body requestParams: ChangeBillingPriorityRequest
    ): Response<Void>

    @PUT("billing/cameras/{id_camera_vc}/status")
    suspend fun changeAutoPayCamera(
        @Path("id_camera_vc") camId: Int,
        @Body request: CameraAutoPayRequest
    ): BillingResult


    /**
     * Same path as getCameraBillingById, but DELETE. The nullable camId must still be non-null
     * when called, or Retrofit refuses to build the URL.
     */
    @DELETE("billing/cameras/{id_camera_vc}")
    suspend fun deleteBillingCamera(
        @Path("id_camera_vc") camId: Int?
    ): Response<Void>

    @GET("billing/cards")
    suspend fun getCards(): List<PaymentCard>

    @DELETE("billing/cards/{id_binding}")
    suspend fun deleteCard(
        @Path("id_binding") cardId: Int
    ): Response<Void>


    /**
     * cardId fills id_binding, the same placeholder deleteCard uses. The StatusResponse body
     * carries the new auto-pay state.
     */
    @PUT("billing/cards/{id_binding}/auto_pay")
    suspend fun changeAutoPayCard(
        @Path("id_binding") cardId: Int,
        @Body status: StatusResponse
    ): Response<Void>


    @GET("billing/tariffs")
    suspend fun getTariffs(): List<TariffBilling>

    @GET("billing/tariffs/{id_tariff}")
    suspend fun getTariffById(@Path("id_tariff") tariffId: Int): TariffBilling

    @POST("billing/pay")
    suspend fun doPay(@Body data: PayBilling): PayBillingResult

    /**
     * Example: orderId A1 yields billing/pay/verification?pay_code=A1. The result is an untyped
     * string map rather than a model.
     */
    @GET("billing/pay/verification")
    suspend fun getStatus(@Query("pay_code") orderId: String): HashMap<String, String>

    @POST("billing/pay/mobile")
    suspend fun payWithGoogle(@Body request: GooglePayRequest): GooglePayResultResponse

    /**
     * from and to are sent as raw strings with no format check here. Both are required query
     * parameters, and their order sets the range bounds.
     */
    @GET("billing/payments/detail")
    suspend fun getPaymentCheckList(
        @Query("from") from: String,
        @Query("to") to: String,
    ): List<PaymentCheck>

    /**
     * This is a GET that carries the email as a URL-encoded query parameter. For example, id 7
     * yields billing/payments/7/check/email?email=… with the address encoded.
     */
    @GET("billing/payments/{id_pay}/check/email")
    suspend fun sendPaymentCheck(@Path("id_pay") paymentCheckId: Int, @Query("email") email: String): PaymentCheckResult

    @GET("billing/payments/{id_pay}/check/url")
    suspend fun getUrlPaymentCheck(@Path("id_pay") paymentCheckId: Int): PaymentCheckResult

    @POST("billing/cameras/remain_pay")
    suspend fun getRemainPay(@Body request: RemainPayRequest): RemainPayResponse

    /**
     * Returns a Gson JsonObject instead of a model, so field names are read by callers.
     * serialNumber is sent as serial_number.
     */
    @GET("billing/tariffs/start/description")
    suspend fun getTariffDescription(@Query("serial_number") serialNumber: String): JsonObject

    @GET("billing/addresses")
    suspend fun getAddresses(): List<Address>

    /**
     * Like the other Response<Void> calls, a refused binding returns normally with an error status
     * instead of throwing.
     */
    @PUT("billing/account/binding")
    suspend fun bindAccount(@Body request: BindingRequest): Response<Void>
}
