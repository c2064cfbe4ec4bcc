/*
 * Auto-pay request for cameras with an integer status and an optional date string.
 */
package info.zalvirex.app_domain.billing

data class CameraAutoPayRequest(
	var status: Int,
	var date: String? = null
)
