/*
 * Forwards a lead order made of a title, source, phone, cameras count and optional camera and
 * router models to the query-string service through the inherited api instance. It returns the raw
 * Retrofit response unchanged.
 */
package info.zalvirex.app_common.domain.repositories.feedback.rest

import info.zalvirex.app_data.repositories.rest.api.IBitrixRestApi
import retrofit2.Response
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class BitrixRestApi(restClient: IRestClient) :
    ABaseRestApi<IBitrixApiService>(restClient), IBitrixRestApi {

    override suspend fun sendOrder(
        title: String,
        source: String,
        phone: String,
        camerasCount: Int,
        camModel: String?,
        routerModel: String?,
    ): Response<Void> {
        return api.sendOrder(
            title,
            source,
            phone,
            camerasCount,
            camModel,
            routerModel
        )
    }
}
