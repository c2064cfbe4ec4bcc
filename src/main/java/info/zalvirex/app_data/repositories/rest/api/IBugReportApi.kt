package info.zalvirex.app_data.repositories.rest.api

import java.io.File
import retrofit2.Response
import soft.eac.appmvptemplate.common.net.IRestApi

/**
 * Logs and url are optional, while every text field and both numeric codes must be given.
 */
interface IBugReportApi : IRestApi {
    suspend fun sendBugReport(
        login: String,
        name: String,
        phone: String,
        message: String,
        address: String,
        fias: String,
        flat: String,
        subject: Int,
        group: Int,
        logs: File?,
        url: String?
    ): Response<Void>
}
