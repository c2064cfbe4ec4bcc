/*
 * Declares the Retrofit calls for camera events; paging and the end date travel in request headers
 * rather than in the query string. The two getEvents overloads share one path and differ only in
 * whether the id_camera header is sent.
 */
package info.zalvirex.app_common.domain.repositories.events.rest

import com.google.gson.JsonObject

import info.zalvirex.app_domain.events.CamEvent
import info.zalvirex.app_domain.events.DownloadInfo
import info.zalvirex.app_domain.events.EventsResponsePage

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

import soft.eac.appmvptemplate.common.net.IRestApi

interface IEventsRestApiService: IRestApi {
    @GET("events")
    suspend fun getEvents(
            @Header("id_camera") cameraId: Long,
            @Header("page") page: Int,
            @Header("count") count: Int,
            @Header("end_date") endDate: String?): EventsResponsePage<CamEvent>

    @GET("events")
    suspend fun getEvents(
            @Header("page") page: Int,
            @Header("count") count: Int,
            @Header("end_date") endDate: String?): EventsResponsePage<CamEvent>

    /**
     * The reply is raw JSON, and EventsRestApi reads download_url from it.
     */
    @GET("events/{id_event}/share")
    suspend fun getShare(@Path(value = "id_event") eventId: Int): JsonObject

    @GET("events/{id}/download")
    suspend fun getShortVideo(@Path("id") eventId: Int): DownloadInfo

    /**
     * The reply is raw JSON, and EventsRestApi reads is_hidden from it.
     */
    @PUT("events/{id}/hide")
    suspend fun hideEvent(@Path("id") eventId: Int): JsonObject

}
