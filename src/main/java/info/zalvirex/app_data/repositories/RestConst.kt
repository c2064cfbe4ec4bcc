/*
 * Collects the string and numeric constants the REST layer shares: content types, header names,
 * the multipart part name for logs, date-range keys, a connection timeout, a shared date
 * formatter, and request field names.
 */
package info.zalvirex.app_data.repositories

import java.text.SimpleDateFormat
import java.util.Locale

object RestConst {
    const val CT_TEXT_PLAIN = "text/plain"
    const val CT_MULTIPART_FORM_DATA = "multipart/form-data"

    const val HEADER_X_PACKAGE = "X-package"
    const val HEADER_ACCESS_TOKEN = "token"

    const val REST_MULTIPART_NAME_LOGS = "logs"

    /**
     * The annotation only silences the IDE spelling inspection. It has no runtime effect.
     */
    @Suppress("SpellCheckingInspection")
    const val DT_START = "dt_start"
    @Suppress("SpellCheckingInspection")
    const val DT_END = "dt_end"

    const val CONNECTION_TIMEOUT = 40L

    /**
     * The pattern gives a two-digit day and month, a four-digit year and a 24-hour time without
     * seconds. Locale.US keeps the output the same whatever the device locale is.
     */
    val webDateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)

    /**
     * Wire names of request and response fields. Changing any value changes what the server
     * receives or is expected to send.
     */
    object Parameters {
        const val NAME = "name"
        const val LOGIN = "login"
        const val SERIAL_NUMBER = "serial_number"
        const val ADDRESS = "address"
        const val TIMESTAMP = "timestamp"
        const val DIRECTION = "direction"
        const val CAMERA = "camera"
        const val CAMERAS_IDS = "cameras_ids"
        const val IS_ACCESS_SOUND = "is_access_sound"
        const val IS_ACCESS_PTZ = "is_access_ptz"
        const val IS_ACCESS_RENAME = "is_access_rename"
        const val IS_ACCESS_ARCHIVE = "is_access_archive"
        const val CONTACT_NAME = "contact_name"
        const val ENABLED = "enabled"
        const val AP_NAME = "ap_name"
        const val DOWNLOAD_URL = "download_url"
        const val DURATION = "duration"
        const val OK = "ok"
        const val NOTIFY_BY_EMAIL = "notify_by_email"
        const val NOTIFY_BY_TELEGRAM = "notify_by_telegram"
        const val NOTIFY_BY_PUSH = "notify_by_push"
        const val ID_GROUP = "id_group"
        const val IS_ACCESS_RENAME_GROUP = "is_access_rename_group"
        const val IS_HIDDEN = "is_hidden"
    }
}
