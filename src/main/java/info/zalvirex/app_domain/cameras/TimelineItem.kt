/*
 * A timeline segment with a start and a duration, a stream string and a type code from the
 * constants below.
 */
package info.zalvirex.app_domain.cameras

data class TimelineItem(var start: Long,
                        var duration: Long,
                        var stream: String,
                        val type: Int = DEFAULT_TYPE_VALUE) {

    companion object {
        const val EVENT_TYPE_VALUE = -1
        const val DEFAULT_TYPE_VALUE = 0
        const val MEMORY_TYPE_VALUE = 1
    }

    /**
     * Scales by 1000, so a start of 90 gives 90000 milliseconds.
     */
    fun startInMillis() = start * 1000
    fun durationInMillis() = duration * 1000
}
