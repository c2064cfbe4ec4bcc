/*
 * Declares the multipart POST that carries a bug report. The @Part names are the field names the
 * server receives, and the log file part brings its own name and type.
 */
package info.zalvirex.app_common.domain.repositories.bugshaker.rest

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Retrofit generates the implementation. A path given as an absolute URL replaces the base URL
 * instead of being joined to it.
 */
interface IBugReportApiService {

    /**
     * Sends the report as a multipart form to path, taken relative to the client's base URL.
     * Null parts are left out of the form.
     */
    @Multipart
    @POST
    suspend fun sendBugReport(
        @Url path: String,
        @Part("login") login: RequestBody?,
        @Part("name") name: RequestBody?,
        @Part("phone") phone: RequestBody?,
        @Part("message") message: RequestBody?,
        @Part("email") email: RequestBody,
        @Part("tr_ticket_id") trTicketId: RequestBody,
        @Part("platform") platform: RequestBody,
        @Part("default_subject_id") defaultSubjectId: RequestBody,
        @Part("group_id") groupId: RequestBody,
        @Part logFile: MultipartBody.Part?
    ): Response<Void>
}
