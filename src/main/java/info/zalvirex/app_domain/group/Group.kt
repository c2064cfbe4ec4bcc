/*
 * Models a camera group parsed from JSON by Gson, with master and rename-permission flags and an
 * optional list of shares, and tells real groups apart from the all-cameras group whose id is "0".
 */
package info.zalvirex.app_domain.group

import com.google.gson.annotations.SerializedName
import info.zalvirex.app_domain.ISharedItem
import info.zalvirex.app_domain.cameras.Share
import java.io.Serializable

data class Group(
    @SerializedName("id_group") override val id: String? = null,
    @SerializedName("name") override var name: String? = null,
    @SerializedName("is_master") val isMaster: Boolean = false,
    @SerializedName("cameras_count") val camerasCount: Int? = null,
    @SerializedName("is_access_rename_group") val isAccessRenameGroup: Boolean = false,
) : ISharedItem, Serializable {

    override var shares: MutableList<Share>? = null

    /**
     * Null id gives null; an id that is not a plain integer makes toInt throw
     * NumberFormatException.
     */
    fun idAsInt(): Int? = id?.toInt()

    /**
     * A group is valid when its id is non-blank and is not 0, so "0" fails and "12" passes.
     */
    fun isValidGroup(): Boolean {
        return !id.isNullOrBlank() &&
                (idAsInt() == null || idAsInt() != ALL_CAMS_GROUP_ID_INT)
    }

    companion object {
        const val ALL_CAMS_GROUP_ID = "0"
        const val ALL_CAMS_GROUP_ID_INT = 0
    }

}
