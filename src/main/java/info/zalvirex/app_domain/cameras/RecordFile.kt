/*
 * Gson-mapped record of a downloadable camera recording, with a status code for its preparation
 * progress and a Camera reference that is assigned outside the constructor.
 */
package info.zalvirex.app_domain.cameras

import com.google.gson.annotations.SerializedName
import java.util.Date

data class RecordFile(@SerializedName("id_download") val id: Int,
                      @SerializedName("id_camera") val cameraId: Long? = null,
                      @SerializedName("camera_name") val cameraName: String?,
                      @SerializedName("url") val url: String?,
                      @SerializedName("dt_start_mobile") val started: Date?,
                      @SerializedName("duration_mobile") val durationInSeconds: Int? = null,
                      @SerializedName("filesize") val fileSize: Long,
                      @SerializedName("status") val status: Int,
                      @SerializedName("preview_path") var previewUrl: String? = null
) {

    /**
     * Codes for status, running from queued (0) through preparing (1) to complete (2).
     */
    companion object {
        const val STATUS_IN_QUEUE = 0
        const val STATUS_PREPARE = 1
        const val STATUS_COMPLETE = 2
    }

    /**
     * Declared in the class body, so it starts as null and is left out of equals, hashCode,
     * toString and copy.
     */
    var camera: Camera? = null
}
