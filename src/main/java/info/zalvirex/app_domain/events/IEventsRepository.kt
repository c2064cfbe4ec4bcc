/*
 * Suspending operations on camera events: paged listing, hiding, sharing and short-video download
 * status.
 */
package info.zalvirex.app_domain.events

import java.util.Date

interface IEventsRepository {

    /**
     * Defaults are camera 0, page 1, 20 items and no end date.
     */
    suspend fun getEvents(
        cameraId: Long = 0L,
        page: Int = 1,
        count: Int = 20,
        endDate: Date? = null,
    ): EventsResponsePage<CamEvent>

    suspend fun hideEvent(eventId: Int): Boolean

    suspend fun getShare(eventId: Int): String

    suspend fun getShortVideo(eventId: Int): DownloadInfo
}
