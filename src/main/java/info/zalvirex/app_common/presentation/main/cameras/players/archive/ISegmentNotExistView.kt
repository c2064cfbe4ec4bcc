/*
 * Declares one show call taking visibility, time, bitmap and zone offset.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive

import android.graphics.Bitmap

interface ISegmentNotExistView {

    fun show(isShow: Boolean, time: Long, bitmap: Bitmap, timeZone: Int)

}
