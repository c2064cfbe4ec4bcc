/*
 * Declares the support calls: fetching support details for an operator and sending requisites or
 * an order. The two send calls return only a Retrofit Response with no body.
 */
package info.zalvirex.app_data.repositories.rest.api

import info.zalvirex.app_data.repositories.rest.models.feedback.OrderParams
import info.zalvirex.app_data.repositories.rest.models.feedback.RequisitesParams
import info.zalvirex.app_domain.feedback.SupportDetails
import retrofit2.Response
import soft.eac.appmvptemplate.common.net.IRestApi

interface IFeedBackRestApi : IRestApi {
    suspend fun getSupportDetails(operator: String): SupportDetails

    suspend fun sendRequisites(params: RequisitesParams): Response<Void>

    suspend fun sendOrder(params: OrderParams): Response<Void>
}
