/*
 * Describes a new share of a camera for a login, where every access permission and notification
 * channel defaults to granted.
 */
package info.zalvirex.app_domain.cameras

data class CreateShareRequest(
        val login: String,
        val contactName: String?,
        val isAccessArchive: Boolean = true,
        val isAccessSound: Boolean = true,
        val isAccessPTZ: Boolean = true,
        val isAccessRename: Boolean = true,
        val notifyByPush: Boolean = true,
        val notifyByTelegram: Boolean = true,
        val notifyByEmail: Boolean = true
)
