/*
 * Contract for a suspending source that returns the list of banners.
 */
package info.zalvirex.app_domain.banners

interface IBannersRepository {
	suspend fun getBanners(): List<Banner>
}
