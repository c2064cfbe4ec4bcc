/*
 * Logout reply whose single clear field is optional, defaulting to null.
 */
package info.zalvirex.app_domain.user

data class LogoutResponse(
    var clear: String? = null
)
