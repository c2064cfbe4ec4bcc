/*
 * Wraps the status string of a response in a single mutable property.
 */
package info.zalvirex.app_data.repositories

data class StatusResponse(var status: String)
