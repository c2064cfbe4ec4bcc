/*
 * Retrofit declaration of one GET to the relative banners path, decoded as a Banner list.
 */
package info.zalvirex.app_common.domain.repositories.banners.rest

import info.zalvirex.app_domain.banners.Banner
import retrofit2.http.GET

interface IBannersRestApiService {

    @GET("banners")
    suspend fun getBanners(): List<Banner>
}
