/*
 * Represents a time span with nullable string bounds, which are parsed through
 * NotifySchedule.toDate when compared.
 */
package info.zalvirex.app_domain.cameras

import com.google.gson.annotations.SerializedName

import java.util.Date

data class Interval(
        @SerializedName("start_time")
        var startTime: String?,

        @SerializedName("end_time")
        var endTime: String?
) {
    /**
     * Treats the spans as closed ranges: for A–B and B–C, otherFrom equals thisTo and otherTo is
     * after thisFrom, so the result is true.
     */
    fun hasIntersects(otherInterval: Interval): Boolean {
        val thisFrom = NotifySchedule.toDate(startTime)
        val thisTo = NotifySchedule.toDate(endTime)

        val otherFrom = NotifySchedule.toDate(otherInterval.startTime)
        val otherTo = NotifySchedule.toDate(otherInterval.endTime)

        // Touching endpoints count as an intersection
        return (this == otherInterval ||
                (otherFrom.before(thisTo) || otherFrom == thisTo) &&
                (otherTo.after(thisFrom) || otherTo == thisFrom))
    }
}
