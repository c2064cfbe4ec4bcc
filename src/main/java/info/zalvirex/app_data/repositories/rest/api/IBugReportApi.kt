package info.zalvirex.app_data.repositories.rest.api

import java.io.File
import retrofit2.Response
import soft.eac.appmvptemplate.common.net.IRestApi

/**
 * The user's fields and the log file are optional, while the fixed fields, both numeric codes and
 * the path must be given.
 */
interface IBugReportApi : IRestApi {
    suspend fun sendBugReport(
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
    ): Response<Void>
}
