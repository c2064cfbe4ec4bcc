/*
 * Shared integer request codes, each distinct from the others, so a result can be matched to the
 * request that started it; two are deprecated.
 */
package info.zalvirex.app_common.presentation.common

object RequestCodeConst {
    const val WIFI_ACTION = 8273

    const val IN_APP_UPDATE = 34235

    @Deprecated(
        message = "Можно заменить на систему ActivityResultContract по возможности"
    )
    const val WRITE_EXTERNAL_STORAGE_PERMISSION = 58493

    @Deprecated(
        message = "Можно заменить на систему ActivityResultContract по возможности"
    )
    const val SAVE_SCREENSHOT = 333
}
