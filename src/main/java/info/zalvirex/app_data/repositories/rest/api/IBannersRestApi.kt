/*
 * Declares one suspend call that loads the list of banners.
 */
package info.zalvirex.app_data.repositories.rest.api

import info.zalvirex.app_domain.banners.Banner

interface IBannersRestApi {
    suspend fun getBanners(): List<Banner>
}
