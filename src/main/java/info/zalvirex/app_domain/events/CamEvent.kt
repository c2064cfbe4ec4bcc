/*
 * Describes one camera event as mapped by Gson from JSON keys, with the start and creation times
 * held as Date values. The helper flags classify the event by comparing typeId with the type
 * constants in the companion.
 */
package info.zalvirex.app_domain.events

import com.google.gson.annotations.SerializedName
import info.zalvirex.app_domain.cameras.Camera
import java.util.Date

data class CamEvent(

    @SerializedName("id_event")
    val id: Int,

    @SerializedName("id_event_type")
    val typeId: Int,

    @SerializedName("event_type")
    val typeName: String,

    @SerializedName("id_account")
    val accountId: Int,

    @SerializedName("id_camera")
    val cameraId: Long,

    @SerializedName("start_date")
    val startDate: Date,

    @SerializedName("duration")
    val duration: Long,

    @SerializedName("preview_path")
    val previewUrl: String,

    @SerializedName("is_hidden")
    val isHidden: Int,

    @SerializedName("created_at")
    val createDate: Date
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; it
     * starts as null.
     */
    var camera: Camera? = null

    /**
     * isSystem is true only for disconnected events, not for online ones.
     */
    val isSystem get() = typeId == TYPE_CAMERA_DISCONNECTED

    val isOnline get() = typeId == TYPE_CAMERA_ONLINE

    val isNeedPay get() = typeId == TYPE_PAY_EVENT

    val isMotionDetection get() = typeId == TYPE_MOTION_DETECTION

    companion object {
        const val TYPE_MOTION_DETECTION = 1
        const val TYPE_CAMERA_DISCONNECTED = 2
        const val TYPE_CAMERA_ONLINE = 3
        const val TYPE_PAY_EVENT = 4
    }
}
