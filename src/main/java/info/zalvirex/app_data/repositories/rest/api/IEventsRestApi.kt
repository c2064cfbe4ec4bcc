/*
 * Declares the calls for event paging, sharing, hiding and short videos, all of them suspend
 * functions.
 */
package info.zalvirex.app_data.repositories.rest.api

import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.events.DownloadInfo
import info.zalvirex.app_domain.events.EventsResponsePage
import soft.eac.appmvptemplate.common.net.IRestApi
import java.util.Date

interface IEventsRestApi : IRestApi {

    suspend fun getEvents(page: Int, count: Int, endDate: Date?): EventsResponsePage<CamEvent>

    suspend fun getShare(eventId: Int): String

    suspend fun hideEvent(eventId: Int): Boolean

    /**
     * Every parameter has a default, so a call with no arguments resolves here. A Kotlin override
     * cannot restate these defaults and inherits them.
     */
    suspend fun getEvents(
        cameraId: Long = 0L,
        page: Int = 1,
        count: Int = 20,
        endDate: Date? = null
    ): EventsResponsePage<CamEvent>

    suspend fun getShortVideo(eventId: Int): DownloadInfo
}
