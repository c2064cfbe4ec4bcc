/*
 * Declares the three feedback endpoints. Two POSTs serialize their params object as the request
 * body and return the response without reading its body, and one GET picks the operator by header
 * and parses the reply into SupportDetails.
 */
package info.zalvirex.app_common.domain.repositories.feedback.rest

import info.zalvirex.app_data.repositories.rest.models.feedback.OrderParams
import info.zalvirex.app_data.repositories.rest.models.feedback.RequisitesParams
import info.zalvirex.app_domain.feedback.SupportDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface IFeedBackAPIService {

    @POST("feedback/order")
    suspend fun sendOrder(@Body params: OrderParams): Response<Void>

    @GET("feedback/support-contacts")
    suspend fun getSupportDetails(@Header("operator_short_name") operator: String): SupportDetails

    @POST("feedback/bill-details")
    suspend fun sendRequisites(@Body params: RequisitesParams): Response<Void>
}
