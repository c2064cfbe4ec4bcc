/*
 * Turns timeline items into timeline-view entries that also carry each segment's stream, keeping
 * the input order.
 */
package info.zalvirex.app_common.domain.models.data

import com.rallerel.eac.timelineview.TimeLineData
import info.zalvirex.app_domain.cameras.TimelineItem

class TimeLineDataStream(
    begin: Long,
    interval: Long,
    type: Int
) : TimeLineData(begin, interval, type) {
    var stream: String? = null
}

/**
 * Builds one entry per item, passing its start and duration in milliseconds and its type
 * unchanged, then attaches the stream; an empty list gives an empty result.
 */
fun List<TimelineItem>.map2Timeline(): List<TimeLineDataStream> {
    val result = mutableListOf<TimeLineDataStream>()
    this.forEach { item ->
        val timeLineDataStream = TimeLineDataStream(
            item.startInMillis(),
            item.durationInMillis(), item.type
        )
        timeLineDataStream.stream = item.stream
        result.add(timeLineDataStream)
    }
    return result
}
