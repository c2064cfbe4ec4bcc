package info.zalvirex.app_domain.bugreport

import java.io.File

interface IBugReportRepository {
    /**
     * Returns true when the report was accepted; logs, when given, is sent as a file.
     */
    suspend fun sendBugReport(
        name: String?,
        phone: String?,
        message: String?,
        logs: File?,
        vcKuzbass: Boolean
    ): Boolean
}
