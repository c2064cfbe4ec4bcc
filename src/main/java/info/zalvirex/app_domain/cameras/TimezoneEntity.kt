/*
 * Holds a timezone id, a mutable name and an integer dif.
 */
package info.zalvirex.app_domain.cameras

data class TimezoneEntity(val id: String, var name: String, var dif: Int)
