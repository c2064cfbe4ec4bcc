/*
 * Holder for a nullable, reassignable signature string, null by default.
 */
package info.zalvirex.app_domain.cameras

data class RefreshSignResponse(
        var signature: String? = null
)
