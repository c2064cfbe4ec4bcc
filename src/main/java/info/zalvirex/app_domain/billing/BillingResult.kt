/*
 * Pairs a numeric billing result code with its message text.
 */
package info.zalvirex.app_domain.billing

data class BillingResult(val result: Int, val message: String)
