/*
 * Implements IBannersRestApi on top of ABaseRestApi, which receives the rest client and the
 * IBannersRestApiService type. getBanners forwards to the inherited api property and returns its
 * result unchanged.
 */
package info.zalvirex.app_common.domain.repositories.banners.rest

import info.zalvirex.app_data.repositories.rest.api.IBannersRestApi
import info.zalvirex.app_domain.banners.Banner
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class BannersRestApi(restClient: IRestClient) : ABaseRestApi<IBannersRestApiService>(restClient), IBannersRestApi {

    override suspend fun getBanners(): List<Banner> = api.getBanners()
}
