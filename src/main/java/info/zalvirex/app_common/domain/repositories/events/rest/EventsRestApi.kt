/*
 * Adapts the events REST service to IEventsRestApi by forwarding each call to the matching
 * IEventsRestApiService method. It turns an optional end date into text and reduces raw JSON
 * replies to a single value each.
 */
package info.zalvirex.app_common.domain.repositories.events.rest

import info.zalvirex.app_data.repositories.rest.api.IEventsRestApi
import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.events.DownloadInfo
import info.zalvirex.app_domain.events.EventsResponsePage

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

class EventsRestApi @Inject constructor(client: IRestClient) :
        ABaseRestApi<IEventsRestApiService>(client),
        IEventsRestApi {

    /**
     * A single shared formatter with day precision; the device's default time zone decides the
     * day.
     */
    private val format: SimpleDateFormat
    init {
        format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }


    override suspend fun getShare(eventId: Int): String {
        // If the reply has no download_url, get returns null and the call throws.
        return getApi().getShare(eventId).get("download_url").asString
    }

    override suspend fun getShortVideo(eventId: Int): DownloadInfo {
        return getApi().getShortVideo(eventId)
    }


    override suspend fun getEvents(cameraId: Long, page: Int, count: Int, endDate: Date?): EventsResponsePage<CamEvent> {
        return getApi().getEvents(cameraId,page,count,date2string(endDate))
    }

    override suspend fun getEvents(page: Int, count: Int, endDate: Date?): EventsResponsePage<CamEvent>{
        return getApi().getEvents(page,count,date2string(endDate))
    }

    override suspend fun hideEvent(eventId: Int): Boolean{
        // Only is_hidden equal to 1 gives true; 0 or any other number gives false.
        return getApi().hideEvent(eventId).get("is_hidden").asInt == 1
    }

    private fun date2string(date: Date?): String? {
        // A null date stays null, and Retrofit omits a header whose value is null, so no end_date
        // is sent.
        return date?.let { format.format(it) }
    }
}
