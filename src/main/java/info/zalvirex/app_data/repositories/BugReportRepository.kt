/*
 * Sends a bug report, with an optional log file, through the bug-report API and returns whether
 * the response succeeded. The endpoint path and the login format are chosen from the Kuzbass flag
 * and the demo-mode state.
 */
package info.zalvirex.app_data.repositories

import info.zalvirex.app_data.repositories.rest.api.IBugReportApi
import info.zalvirex.app_domain.bugreport.IBugReportRepository
import info.zalvirex.app_domain.user.IUserRepository
import java.io.File

class BugReportRepository(
    private val restApi: IBugReportApi,
    private val userRepository: IUserRepository
) : BaseRepository(), IBugReportRepository {

    companion object {
        private const val BUGREPORT_GROUP_ID = 2
        private const val BUGREPORT_SUBJECT_ID_DEFAULT = 8299
        private const val VC_FEEDBACK_URL = "report"
        private const val VC_KUZBASS_FEEDBACK_URL = "/api/v1/vc2/kuzbass-ticket/report"
    }

    override suspend fun sendBugReport(
        name: String?,
        phone: String?,
        message: String?,
        logs: File?,
        vcKuzbass: Boolean
    ): Boolean {
        val demoMode = userRepository.isDemoModeEnabled()
        // The Kuzbass path is used only when the flag is set and demo mode is off; every other
        // case uses the plain report path.
        val path = if (vcKuzbass && !demoMode) {
            VC_KUZBASS_FEEDBACK_URL
        } else {
            VC_FEEDBACK_URL
        }

        val user = userRepository.getCurrentUser()
        // On the Kuzbass path, kd_7 replaces the login's first character: 79001234567 becomes
        // kd_79001234567. With no user the result is kd_7null, and an empty login throws.
        val login = if (path == VC_KUZBASS_FEEDBACK_URL) {
            "kd_7${user?.login?.substring(1)}"
        } else {
            user?.login
        }

        return restApi.sendBugReport(
            login = login,
            name = name,
            phone = phone,
            message = message,
            email = "",
            trTicketId = "",
            platform = "1",
            defaultSubjectId = BUGREPORT_SUBJECT_ID_DEFAULT,
            groupId = BUGREPORT_GROUP_ID,
            logFile = logs,
            path = path
        ).isSuccessful
    }
}
