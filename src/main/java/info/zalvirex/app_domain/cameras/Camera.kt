/*
 * Camera is a Gson-mapped record for one camera: each constructor property maps to one JSON key,
 * and the class also carries client-side state such as favorites, selection, shares, records and
 * billing. Derived getters combine these properties: archive availability, preview visibility,
 * which live stream URL to play, and a java.util.TimeZone built from an hour offset. The explicit
 * equals and hashCode replace the data-class versions and use the constructor properties, so
 * body-level state never affects equality.
 */
package info.zalvirex.app_domain.cameras

import com.google.gson.annotations.SerializedName
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.billing.CameraBilling
import info.zalvirex.app_domain.common.Const
import java.io.Serializable
import java.util.TimeZone

/**
 * Several constructor properties are var (name, address, signature, status, timeZoneOffset,
 * locationId) and feed equals and hashCode. Changing one while the camera sits in a HashSet or is
 * a HashMap key makes later lookups miss it.
 */
data class Camera(

        @SerializedName("id_camera")
        override val id: String? = FAKE_ID,

        @SerializedName("short_name")
        override var name: String? = null,

        @SerializedName("address")
        var address: String? = null,

        @SerializedName("is_master")
        val isMaster: Boolean = false,

        @SerializedName("is_access_archive")
        val isArchiveAccessible: Boolean = false,

        @SerializedName("is_access_share")
        val isSharingAccesseble: Boolean = false,

        @SerializedName("is_access_sound")
        val isAccessSound: Boolean = false,

        @SerializedName("is_access_rename")
        val isAccessRename: Boolean = false,

        @SerializedName("archive_video_depth")
        val storedDays: Boolean = false,

        @SerializedName("archive_depth")
        val archiveDepth: Int = 0,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("signature")
        var signature: String? = null,

        @SerializedName("sub_signature")
        val subSignature: String? = null,

        @SerializedName("stream_live_rtsp_hd_id")
        val liveStreamHDId: Int = 0,

        @SerializedName("stream_live_rtsp_sd_id")
        val liveStreamSDId: Int = 0,

        @SerializedName("stream_live_rtsp_hd")
        val liveStreamHD: String? = null,

        @SerializedName("stream_live_rtsp_sd")
        val liveStreamSD: String? = null,

        @SerializedName("stream_arc_hls_hd_id")
        val archiveStreamId: Int = 0,

        @SerializedName("stream_arc_hls_hd")
        val archiveStreamHD: String? = null,

        @SerializedName("hls_archive")
        val archiveStream: String? = null,

        @SerializedName("path_preview")
        val previewUrl: String? = null,

        @SerializedName("valid_secs_signature")
        val signLiveTime: Int = 0,

        @SerializedName("status")
        var status: Int = Status.ON.ordinal,

        @SerializedName("timezone")
        var timeZoneOffset: Int = Const.DEFAULT_TIME_ZONE,

        @SerializedName("ip")
        val ip: String? = null,

        @SerializedName("is_demo_cam")
        val isDemoCam: Boolean = false,

        @SerializedName("main_stream_name")
        val mainStreamName: String? = null,

        @SerializedName("sub_stream_name")
        val subStreamName: String? = null,

        @SerializedName("serial_number")
        val serialNumber: String? = null,

        @SerializedName("is_wifi")
        val isWifiCamera: Boolean = false,

        @SerializedName("is_ptz_camera")
        val isPtzCamera: Boolean = false,

        @SerializedName("is_onvif")
        val isOnvif: Boolean = false,

        @SerializedName("stream_live_sldp_hd")
        val sldpStreamHD: String? = null,

        @SerializedName("stream_live_sldp_sd")
        val sldpStreamSD: String? = null,

        @SerializedName("id_model")
        val modelId: Long? = null,

        @SerializedName("is_b2b_camera")
        val isB2b: Boolean = false,

        @SerializedName("ptz_control_flip")
        val ptzControlFlip: Boolean = false,

        @SerializedName("id_location")
        var locationId: Int = 0

) : Serializable, ISharedItem {
    // Shares are declared in the body, so two cameras that differ only in their shares still
    // compare equal and hash alike.
    override var shares: MutableList<Share>? = null

    // The status property stores the ordinal, not the enum, so the order of these constants is the
    // mapping from server integers. ERROR is 0 and ON is 1, the constructor default. Reordering or
    // inserting constants changes what every stored status means.
    enum class Status {
        ERROR, ON, PENDING, OFF, NO_PAYMENT, NO_TRIAL, NO_STREAM
    }

    // A null id and a non-numeric id both fall back to 0. For example, "42" gives 42L and "abc"
    // gives 0L. This is the same value the default FAKE_ID "0" parses to.
    val longId: Long
        get() = id?.toLongOrNull() ?: FAKE_ID_LONG

    // This returns null only when id is null. A non-numeric id such as "abc" makes toLong throw
    // NumberFormatException instead of returning null.
    val longIdOrNull: Long?
        get() = id?.toLong()

    // These UI flags live outside the constructor and are ignored by equals and hashCode, so
    // toggling them does not change a camera's identity in collections.
    var isFavorite: Boolean = false
    var isSelected: Boolean = false

    // Like the flags above, records and billing are attached after construction and play no part
    // in equality.
    var records: List<RecordFile>? = null
    var cameraBilling: CameraBilling? = null

    // Both conditions are needed: a camera with archive access but archiveDepth 0 reports no
    // archive.
    val hasArchive
        get() = isArchiveAccessible && archiveDepth > 0

    // Download needs a usable archive plus sound access, so a camera with archiveDepth 0 never
    // allows download, whatever its sound flag.
    fun canDownloadArchive() = hasArchive && isAccessSound

    // When status equals ERROR's ordinal (0), the preview is hidden. In every other case
    // previewUrl is returned, which may itself be null.
    val preview get() = if (status == Status.ERROR.ordinal) null else previewUrl

    // This dispatches on quality only. The protocol preference is decided by oldMode inside
    // getStreamHD and getStreamSD.
    fun getStream(isHd: Boolean, oldMode: Boolean) = if (isHd) getStreamHD(oldMode) else getStreamSD(oldMode)

    // oldMode prefers the RTSP stream, otherwise the SLDP stream is tried first
    fun getStreamHD(oldMode: Boolean) = if (oldMode) liveStreamHD ?: sldpStreamHD else sldpStreamHD ?: liveStreamHD
    // This uses the same preference as the HD variant. It returns null only when both the RTSP and
    // SLDP SD URLs are null.
    fun getStreamSD(oldMode: Boolean) = if (oldMode) liveStreamSD ?: sldpStreamSD else sldpStreamSD ?: liveStreamSD

    // The sign is added only for non-negative offsets, because a negative Int already prints its
    // minus sign. Offsets 3, 0 and -5 give "GMT+3", "GMT+0" and "GMT-5".
    val timeZoneId: String
        get() = "GMT" + (if (timeZoneOffset >= 0) "+" else "") + timeZoneOffset

    // TimeZone.getTimeZone reads the "GMT+h" form as an hour offset. If it cannot understand the
    // ID, it returns the GMT zone rather than failing.
    val timeZone
        get() = TimeZone.getTimeZone(timeZoneId)

    // FAKE_ID is the default id for a camera built without one. FAKE_ID_LONG is what longId yields
    // for it and for unparseable ids.
    companion object {
        const val FAKE_ID = "0"
        const val FAKE_ID_LONG = 0L
    }

    // The identity check short-circuits comparing an object with itself. After it, every
    // constructor property is compared in turn and the first mismatch returns false. A new
    // constructor property must be added here and in hashCode together.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Camera) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (isMaster != other.isMaster) return false
        if (isArchiveAccessible != other.isArchiveAccessible) return false
        if (isSharingAccesseble != other.isSharingAccesseble) return false
        if (isAccessSound != other.isAccessSound) return false
        if (isAccessRename != other.isAccessRename) return false
        if (storedDays != other.storedDays) return false
        if (archiveDepth != other.archiveDepth) return false
        if (description != other.description) return false
        if (signature != other.signature) return false
        if (subSignature != other.subSignature) return false
        if (liveStreamHDId != other.liveStreamHDId) return false
        if (liveStreamSDId != other.liveStreamSDId) return false
        if (liveStreamHD != other.liveStreamHD) return false
        if (liveStreamSD != other.liveStreamSD) return false
        if (archiveStreamId != other.archiveStreamId) return false
        if (archiveStreamHD != other.archiveStreamHD) return false
        if (archiveStream != other.archiveStream) return false
        if (previewUrl != other.previewUrl) return false
        if (signLiveTime != other.signLiveTime) return false
        if (status != other.status) return false
        if (timeZoneOffset != other.timeZoneOffset) return false
        if (ip != other.ip) return false
        if (isDemoCam != other.isDemoCam) return false
        if (mainStreamName != other.mainStreamName) return false
        if (subStreamName != other.subStreamName) return false
        if (serialNumber != other.serialNumber) return false
        if (isWifiCamera != other.isWifiCamera) return false
        if (isPtzCamera != other.isPtzCamera) return false
        if (isOnvif != other.isOnvif) return false
        if (sldpStreamHD != other.sldpStreamHD) return false
        if (sldpStreamSD != other.sldpStreamSD) return false
        if (modelId != other.modelId) return false
        if (isB2b != other.isB2b) return false
        if (ptzControlFlip != other.ptzControlFlip) return false
        if (locationId != other.locationId) return false

        return true
    }

    // This combines the same properties equals compares, so equal cameras always produce equal
    // hashes. Null references contribute 0 and booleans contribute 1 or 0. Each step multiplies by
    // 31 and lets Int overflow wrap silently.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (if (isMaster) 1 else 0)
        result = 31 * result + (if (isArchiveAccessible) 1 else 0)
        result = 31 * result + (if (isSharingAccesseble) 1 else 0)
        result = 31 * result + (if (isAccessSound) 1 else 0)
        result = 31 * result + (if (isAccessRename) 1 else 0)
        result = 31 * result + (if (storedDays) 1 else 0)
        result = 31 * result + archiveDepth
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (subSignature?.hashCode() ?: 0)
        result = 31 * result + liveStreamHDId
        result = 31 * result + liveStreamSDId
        result = 31 * result + (liveStreamHD?.hashCode() ?: 0)
        result = 31 * result + (liveStreamSD?.hashCode() ?: 0)
        result = 31 * result + archiveStreamId
        result = 31 * result + (archiveStreamHD?.hashCode() ?: 0)
        result = 31 * result + (archiveStream?.hashCode() ?: 0)
        result = 31 * result + (previewUrl?.hashCode() ?: 0)
        result = 31 * result + signLiveTime
        result = 31 * result + status
        result = 31 * result + timeZoneOffset
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + (if (isDemoCam) 1 else 0)
        result = 31 * result + (mainStreamName?.hashCode() ?: 0)
        result = 31 * result + (subStreamName?.hashCode() ?: 0)
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        result = 31 * result + (if (isWifiCamera) 1 else 0)
        result = 31 * result + (if (isPtzCamera) 1 else 0)
        result = 31 * result + (if (isOnvif) 1 else 0)
        result = 31 * result + (sldpStreamHD?.hashCode() ?: 0)
        result = 31 * result + (sldpStreamSD?.hashCode() ?: 0)
        result = 31 * result + (modelId?.hashCode() ?: 0)
        result = 31 * result + (if (isB2b) 1 else 0)
        result = 31 * result + (if (ptzControlFlip) 1 else 0)
        result = 31 * result + locationId
        return result
    }
}
