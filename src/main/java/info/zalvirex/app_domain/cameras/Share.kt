/*
 * Holds one access grant on a camera or group, read by Gson from JSON keys, with flags for
 * archive, sound, PTZ and rename rights and for push, email and Telegram notices. It implements
 * java.io.Serializable, so it can pass through Java serialization whole.
 */
package info.zalvirex.app_domain.cameras

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads id from "id_camera_share" or, failing that, from "id_group_share", and writes it back
 * under "id_camera_share".
 */
data class Share(@SerializedName("id_camera_share", alternate = ["id_group_share"]) val id: Int,
                 @SerializedName("id_account") val accountId: Int,
                 @SerializedName("login") val login: String? = null,
                 @SerializedName("contact_name") var contactName: String? = null,
                 @SerializedName("is_access_archive") var isAccessArchive: Boolean = false,
                 @SerializedName("is_access_sound") var isAccessSound: Boolean = false,
                 @SerializedName("notify_by_push") var isByPush: Boolean = false,
                 @SerializedName("notify_by_email") var isByEmail: Boolean = false,
                 @SerializedName("notify_by_telegram") var isByTelegram: Boolean = false,
                 @SerializedName("is_access_ptz") var isAccessPtz: Boolean = false,
                 @SerializedName("is_access_rename") var isAccessRename: Boolean = false,
                 @SerializedName("is_access_rename_group") var isAccessRenameGroup: Boolean = false) : Serializable
