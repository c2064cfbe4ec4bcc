/*
 * Builds the multipart bug report from plain fields and an optional log file, then sends it
 * through the base class's api. Strings and numbers all become text/plain parts, and null optional
 * fields go on as null parts.
 */
package info.zalvirex.app_common.domain.repositories.bugshaker.rest

import info.zalvirex.app_data.repositories.rest.api.IBugReportApi
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import soft.eac.appmvptemplate.common.net.ABaseRestApi
import soft.eac.appmvptemplate.common.net.IRestClient

/**
 * api comes from ABaseRestApi, typed to IBugReportApiService.
 */
class BugReportApi(restClient: IRestClient) :
    ABaseRestApi<IBugReportApiService>(restClient), IBugReportApi {

    companion object {
        /**
         * Form field name of the attachment; the file keeps its own name as the filename.
         */
        private const val LOG_FILE_PART = "file"
        private val TEXT = "text/plain".toMediaType()
    }

    /**
     * Fields go as plain-text parts; the log file is attached only when it exists.
     */
    override suspend fun sendBugReport(
        login: String?,
        name: String?,
        phone: String?,
        message: String?,
        email: String,
        trTicketId: String,
        platform: String,
        defaultSubjectId: Int,
        groupId: Int,
        logFile: File?,
        path: String
    ): Response<Void> {
        // A missing path or a directory gives no part. The file is read when the request body is
        // written, not here.
        val logPart = logFile?.takeIf { it.isFile }?.let {
            MultipartBody.Part.createFormData(LOG_FILE_PART, it.name, it.asRequestBody(TEXT))
        }
        // Numbers go as decimal text: groupId 7 becomes the part "7".
        return api.sendBugReport(
            path,
            login?.toPart(),
            name?.toPart(),
            phone?.toPart(),
            message?.toPart(),
            email.toPart(),
            trTicketId.toPart(),
            platform.toPart(),
            defaultSubjectId.toString().toPart(),
            groupId.toString().toPart(),
            logPart
        )
    }

    /**
     * A text/plain type without a charset is sent with charset=utf-8 added.
     */
    private fun String.toPart(): RequestBody = toRequestBody(TEXT)
}
