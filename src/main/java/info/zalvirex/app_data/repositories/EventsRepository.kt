/*
 * Loads paged camera events and forwards share-link, short-video and hide requests for a single
 * event to IEventsRestApi. getEvents chooses the API overload without a camera id when cameraId is
 * 0, and the overload with it otherwise. It then copies the page's count, page and total into an
 * EventsResponsePage.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.repositories.rest.api.IEventsRestApi
import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.events.DownloadInfo
import info.zalvirex.app_domain.events.EventsResponsePage
import info.zalvirex.app_domain.events.IEventsRepository
import java.util.Date

class EventsRepository(private val api: IEventsRestApi) : BaseRepository(), IEventsRepository {
    override suspend fun getEvents(cameraId: Long, page: Int, count: Int,
                                   endDate: Date?): EventsResponsePage<CamEvent> {
        // A camera id of 0 requests events of all cameras
        val eventsDto = if (cameraId == 0L) {
            api.getEvents(page, count, endDate)
        } else {
            api.getEvents(cameraId, page, count, endDate)
        }

        return EventsResponsePage(
            eventsDto.count,
            eventsDto.page,
            eventsDto.total,
            eventsDto.data?.toMutableList() ?: mutableListOf()
        )
    }


    override suspend fun getShare(eventId: Int): String {
        return api.getShare(eventId)
    }

    override suspend fun getShortVideo(eventId: Int): DownloadInfo {
        return api.getShortVideo(eventId)
    }

    override suspend fun hideEvent(eventId: Int): Boolean{
        return api.hideEvent(eventId)
    }
}
