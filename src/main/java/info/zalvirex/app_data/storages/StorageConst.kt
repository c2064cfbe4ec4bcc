/*
 * Holds the preference key strings used by storage code, plus a delimiter. The values themselves
 * are what gets persisted, so changing one makes data already saved under the old string
 * unreachable.
 */
package info.zalvirex.app_data.storages

object StorageConst {

    const val TIME_WHEN_ADDED_CAMERA = "TIME_WHEN_ADDED_CAMERA"
    const val SEQUENCE_CAMERAS_KEY = "sequence cameras"
    const val KEY_IS_DEMO_MODE_ENABLED = "IS_DEMO_MODE_ENABLED_KEY"
    const val USER_EMAIL_KEY = "USER EMAIL"
    /**
     * This is a single comma, so any item joined with it must not itself contain a comma.
     */
    const val CAMS_DELIMITER =","
    /**
     * The constant's name says CONFIGURED while its stored string says CONFIGURATION; only the
     * string matters for existing data.
     */
    const val CAMERA_IS_CONFIGURED_LIVE_STREAM_KEY = "CAMERA_IS_CONFIGURATION_LIVE_STREAM_KEY"
    const val CAMERA_PLAY_MODE_KEY = "CAMERA_PLAY_MODE_"
    const val CAM_OPTIMIZATION_MODE_KEY = "CAM_OPTIMIZATION_MODE_"
    const val CAM_IS_FAVORITE_KEY = "KEY_CAM_IS_FAVORITE"

    /**
     * The stored strings keep the GREED spelling, so renaming the constants is harmless but
     * editing the values is not.
     */
    const val KEY_EVENTS_IS_GREED_MODE = "KEY_EVENTS_VIEW_IS_GREED_MODE"
    const val KEY_RECORDS_IS_GREED_MODE = "KEY_RECORDS_VIEW_IS_GREED_MODE"

    /**
     * As with the keys above, the persisted value is the literal string, including its spelling.
     */
    const val KEY_PLAYER_SETTINGS_TYPE_STREAM = "keyStreemType"
    const val KEY_PLAYER_SETTINGS_STATE_SCALE = "keyStateScale"
    const val KEY_PLAYER_SETTINGS_STATE_VOLUME = "keyStateVolume"

    const val KEY_REVIEW_SHOWING_DATE = "KEY_REVIEW_SHOWING_DATE"
    const val KEY_FIRST_AUTH_DATE = "KEY_FIRST_AUTH_DATE"
    const val KEY_REVIEW_COMPLETED = "KEY_REVIEW_COMPLETED"

    //реквизиты юр. лица
    const val KEY_REQUISITES_FULL_NAME = "KEY_REQUISITES_FULL_NAME"
    const val KEY_REQUISITES_EMAIL = "KEY_REQUISITES_EMAIL"
    const val KEY_REQUISITES_INN = "KEY_REQUISITES_INN"
    const val KEY_REQUISITES_ACCOUNT_NUMBER = "KEY_REQUISITES_ACCOUNT_NUMBER"
    const val KEY_REQUISITES_BIK = "KEY_REQUISITES_BIK"
}
