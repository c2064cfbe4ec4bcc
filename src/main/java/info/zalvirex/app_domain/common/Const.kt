/*
 * Shared numeric constants; MIDDAY_IN_SECONDS is 12 * 60 * 60 = 43200.
 */
package info.zalvirex.app_domain.common

object Const {
    const val MILLISECONDS_IN_HOURS = 3600000
    const val DEFAULT_TIME_ZONE = 7
    const val MIDDAY_IN_SECONDS = 12 * 60 * 60
}
