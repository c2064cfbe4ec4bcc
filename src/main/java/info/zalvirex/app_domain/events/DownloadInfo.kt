/*
 * Holds a download status code, matching one of the STATUS constants below, and a nullable
 * download URL.
 */
package info.zalvirex.app_domain.events

import com.google.gson.annotations.SerializedName

data class DownloadInfo(
    @SerializedName("status")
    val status: Int,

    @SerializedName("download_url")
    val link: String? = null,
) {
    companion object {
        const val STATUS_QUEUE = 0
        const val STATUS_PROCESSING = 1
        const val STATUS_COMPLETE = 2
        const val STATUS_ERROR = 3
        const val STATUS_REMOVED = 4
    }
}
