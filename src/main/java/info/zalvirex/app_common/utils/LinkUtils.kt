/*
 * Builds an .mp4 name from the camera name plus the date in RestConst.webDateFormat, or the link's
 * last path segment when the date is null.
 */
package info.zalvirex.app_common.utils

import android.net.Uri

import info.zalvirex.app_data.repositories.RestConst

import java.util.Date

object LinkUtils {

    fun getFileName(cameraName: String?, data: Date?, link: String): String {
        val u = Uri.parse(link)
        return "$cameraName ${format(data) ?: u.lastPathSegment}.mp4"
    }

    fun format(data: Date?): String? = data?.let{ RestConst.webDateFormat.format(it) }

}
