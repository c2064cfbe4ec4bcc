/*
 * Holds three app settings: restore-password and in-app-review switches and a default domain.
 */
package info.zalvirex.app_data

@Deprecated("use config resources")
data class AppConfiguration(
    val enableRestorePasswordFunction: Boolean,
    val defaultDomain: String,
    val enableInAppReview: Boolean
)
