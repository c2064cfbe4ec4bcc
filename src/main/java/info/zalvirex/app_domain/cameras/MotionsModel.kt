/*
 * Holder for a nullable, reassignable list of TimelineItem motions, null by default.
 */
package info.zalvirex.app_domain.cameras

data class MotionsModel(
        var motions: List<TimelineItem>? = null
)
