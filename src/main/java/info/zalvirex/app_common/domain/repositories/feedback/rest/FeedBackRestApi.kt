/*
 * Implements the feedback interface by passing each call straight to the inherited api service.
 * Orders and requisites are posted as bodies and return the bare Retrofit response, while support
 * details come back already parsed.
 */
package info.zalvirex.app_common.domain.repositories.feedback.rest

import info.zalvirex.app_data.repositories.rest.api.IFeedBackRestApi
import info.zalvirex.app_data.repositories.rest.models.feedback.OrderParams
import info.zalvirex.app_data.repositories.rest.models.feedback.RequisitesParams
import info.zalvirex.app_domain.feedback.SupportDetails
import retrofit2.Response
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class FeedBackRestApi(restClient: IRestClient) :
    ABaseRestApi<IFeedBackAPIService>(restClient), IFeedBackRestApi {

    override suspend fun sendOrder(params: OrderParams): Response<Void> {
        return api.sendOrder(params)
    }

    override suspend fun getSupportDetails(operator: String): SupportDetails {
        // The operator value travels as a request header, not as a query parameter, so callers
        // pass the operator's short name here.
        return api.getSupportDetails(operator)
    }

    override suspend fun sendRequisites(params: RequisitesParams): Response<Void> {
        return api.sendRequisites(params)
    }
}
