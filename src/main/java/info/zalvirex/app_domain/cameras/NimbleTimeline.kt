/*
 * Holder for a nullable, reassignable list of TimelineItem timelines, null by default.
 */
package info.zalvirex.app_domain.cameras

data class NimbleTimeline(
        var timelines : List<TimelineItem>? = null
)
