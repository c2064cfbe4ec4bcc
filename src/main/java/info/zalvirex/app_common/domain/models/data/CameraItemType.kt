/*
 * Names the kinds of camera list entries and maps stored integers back to them by declaration
 * order.
 */
package info.zalvirex.app_common.domain.models.data

enum class CameraItemType {
    DEMO_MODE_INFO,
    SEARCH,
    CAMERA,
    ADD_CAMERA;

    companion object {
        /**
         * Matches the number against each ordinal, so 0 gives DEMO_MODE_INFO and 3 gives
         * ADD_CAMERA, while null or an out-of-range value such as 7 falls back to CAMERA.
         */
        fun fromValue(type: Int?): CameraItemType =
            values().firstOrNull { type?.equals(it.ordinal) ?: false } ?: CAMERA
    }
}
