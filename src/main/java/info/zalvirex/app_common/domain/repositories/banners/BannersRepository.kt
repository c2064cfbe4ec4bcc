/*
 * Serves banners to the domain layer by handing each getBanners call straight to the injected
 * IBannersRestApi, with no caching or mapping.
 */
package info.zalvirex.app_common.domain.repositories.banners

import info.zalvirex.app_data.repositories.rest.api.IBannersRestApi
import info.zalvirex.app_domain.banners.Banner
import info.zalvirex.app_domain.banners.IBannersRepository

class BannersRepository(val api: IBannersRestApi) : IBannersRepository {

    override suspend fun getBanners(): List<Banner> = api.getBanners()
}
